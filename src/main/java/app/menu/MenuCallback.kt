package app.menu

/** A menu. */
interface MenuModel

/** Told when a menu closes or opens a submenu. */
interface MenuCallback {
    fun onCloseMenu(menu: MenuModel?, allMenusClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel?): Boolean
}
