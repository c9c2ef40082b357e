package app.userinfo

import android.content.Context
import app.reward.dialog.LoadingDialog
import java.io.File
import ui.BaseActivity

internal class DeferredAction(val type: Int, val first: Any?, val second: Any?) :
    () -> Any {

    /**
     * The meaning of first and second depends on type; a wrong pairing fails with a
     * ClassCastException here.
     */
    override fun invoke(): Any {

        return when (type) {
            // File of the data store
            0 -> File((first as Context).applicationContext.filesDir, "datastore/${(second as UserInfoStore).storeName}.preferences_pb")
            // Show the loading dialog
            1 -> {
                (second as BaseActivity).supportFragmentManager.let { fm ->
                    (first as LoadingDialog)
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
                (first as (Boolean) -> Unit).invoke(true)
                (second as LoadingDialog).apply {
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
