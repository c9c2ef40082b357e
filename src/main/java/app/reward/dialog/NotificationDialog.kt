/*
 * Shows a server notification as a bottom sheet opened fully, with its icon loaded by Glide, and
 * writes its read status to the notification repository when a button is pressed. The reject
 * button is shown only when the notification has a non-blank click url. Reject stores false;
 * accept stores true and then opens the url if there is one. show ignores the call when state is
 * saved or a fragment with the same tag exists.
 */
package app.reward.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import app.context.AppContextHolder
import app.core.BaseBindingDialogFragment
import app.core.ProviderFunction

import com.app.rewardreef.R
import com.app.rewardreef.data.entity.ServerNotification
import com.app.rewardreef.databinding.DialogNotificationBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.bugly.crashreport.CrashReport

class NotificationDialog : BaseBindingDialogFragment<DialogNotificationBinding>() {

    /**
     * Built lazily from ProviderFunction(3, this), so it is first read when the view is bound.
     */
    private val notification: ServerNotification by lazy(ProviderFunction(3, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDialogTitle.text = notification.title
            tvInstructions.text = notification.content
            // The bundled icon is used while loading and also when the icon url fails to load.
            Glide.with(imageView)
                .load(notification.iconUrl)
                .placeholder(R.drawable.getting_bonus_icon)
                .error(R.drawable.getting_bonus_icon)
                .into(imageView)
            if (!notification.clickUrl.isNullOrBlank()) {
                tvReject.isVisible = true
                tvReject.setOnClickListener {
                    AppContextHolder.appData().notificationRepository()
                        .updateReadStatus(notification.id, false)
                    dismissIfShown()
                }
            } else {
                tvReject.isVisible = false
            }

            tvAccept.setOnClickListener {
                dismissIfShown()
                AppContextHolder.appData().notificationRepository()
                    .updateReadStatus(notification.id, true)
                // Only a null url is skipped here; an empty or blank url is still parsed and
                // passed to startActivity.
                notification.clickUrl?.let {
                    val context = requireContext()
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(it)
                        }
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        CrashReport.postCatchedException(e)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return
        // A fragment already added under the same tag blocks a second one, so calling show twice
        // with one tag gives one dialog.
        if (manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }
}
