package app.userinfo

import android.content.Context
import app.reward.dialog.LoadingDialog
import java.io.File
import ui.BaseActivity

internal class DeferredAction(val type: Int, val param1: Any?, val param2: Any?) :
    () -> Any {

    /**
     * The meaning of param1 and param2 depends on type; a wrong pairing fails with a
     * ClassCastException here.
     */
    override fun invoke(): Any {

        return when (type) {
            // File of the data store
            0 -> File((param1 as Context).applicationContext.filesDir, "datastore/${(param2 as UserInfoStore).storeName}.preferences_pb")
            // Show the loading dialog
            1 -> {
                (param2 as BaseActivity).supportFragmentManager.let { fm ->
                    (param1 as LoadingDialog)
                        .apply {
                            show(fm, "loading_download_page")
                            // Set after show so the user cannot dismiss the dialog while the offer
                            // is loading.
                            isCancelable = false
                        }
                }
                // Returns Unit because invoke must return a non-null Any.
                Unit
            }

            // Report success and close the loading dialog
            else -> {
                (param1 as (Boolean) -> Unit).invoke(true)
                (param2 as LoadingDialog).apply {
                    // Only dismisses a dialog that is still showing, so a second call does
                    // nothing.
                    if (isShowing) {
                        dismissIfShown()
                    }
                }
                Unit
            }
        }

    }
}
