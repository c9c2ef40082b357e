package app.flow

/**
 * A tab of the main screen, sent as the Serializable `main_tab` intent extra (enums are
 * Serializable).
 */
enum class MainTab {
    /**
     * Enums serialize by name, so renaming a constant breaks extras already sent.
     */
    MENU,
    SHOP,
    OFFERS,
    SHOP2,
    DISCOVER,
    MY_APPS
}
