package app.tasks

import android.content.Context
import android.os.Trace
import android.support.v4.media.session.a_2
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.I_2
import androidx.lifecycle.W
import androidx.lifecycle.m_2
import com.app.rewardreef.ui.activity.SplashActivity
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.appsflyer.internal.AFf1bSDK
import com.bumptech.glide.d_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import app.dorsarix.util.Preconditions
import compat.TypefaceBuilder
import app.backpress.CompletionNotifier
import app.backpress.RunnableHolder
import concurrency.CoroutineLauncher
import app.ui.offers.DiscoverHeaderHolder
import emoji.PermissionRequest
import endicon.AutoCompleteController
import endicon.InputController
import fonts.FontRequestLoader
import input.InputCallback
import screen.StateFragment
import screen.ViewDataHolder
import sheet.DelayedCallback
import app.flow.NetworkCheckTask

// Runnable that performs one of several small posted actions on [target], chosen by [kind].
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {

    /**
     * Each branch casts target to the type its kind expects; a mismatched pair fails with
     * ClassCastException when this runs, not when it is posted.
     */
    override fun run() {
        when (kind) {
            // DestroyObserver posts this kind on destroy to drop the pending reference.
            0 -> (target as InputCallback).pending = null
            1 -> {
                val v = target as View
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            }
            2 -> {
                val activity = target as SplashActivity
                val idx = SplashActivity.initialIndex
                CoroutineLauncher.launch(W.f(activity), null, 0, NetworkCheckTask(activity, null), 3)
            }
            3 -> (target as DiscoverHeaderHolder).binding.vpTopGames.a()
            4 -> {
                // Loads the emoji font and reports the result to the loader's callback.
                val fr = target as FontRequestLoader
                // Returns without fetching when no callback is registered; the check is made under
                // the same lock that guards callback.
                synchronized(fr.lock) {
                    if (fr.callback == null) return
                }
                try {
                    val result = fr.fetchFonts()
                    if (result.resultCode == 2) {
                        synchronized(fr.lock) {}
                    }
                    // Any non-zero code, including 2, becomes an exception and reaches
                    // onDragFailed through the catch below.
                    if (result.resultCode != 0) {
                        throw RuntimeException(
                            "fetchFonts result is not OK. (${result.resultCode})",
                        )
                    }

                    // Both trace sections end in finally blocks, so begin and end stay paired even
                    // when building the typeface throws.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.create(fr.context, arrayOf(result), 0)
                        val buffer = d_2.u(fr.context, result.uri)
                        if ((buffer != null) && (typeface != null)) {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            try {
                                PermissionRequest(typeface, a_2.o(buffer))
                            } finally {
                                Trace.endSection()
                            }
                        } else {
                            // A missing buffer or typeface is reported as a failure through the
                            // catch.
                            throw RuntimeException("Unable to open file.")
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // callback is read again under the lock because it may have been cleared while
                    // the fetch ran outside it.
                    synchronized(fr.lock) {
                        fr.callback?.onDragStateSnapshot(repo)
                    }
                    // cleanup runs on both the success and the failure path.
                    fr.cleanup()
                } catch (t: Throwable) {
                    synchronized(fr.lock) {
                        fr.callback?.onDragFailed(t)
                    }
                    fr.cleanup()
                }
            }
            5 -> {
                val l = target as I_2
                if (l.b == 0) {
                    l.c = true
                    l.f.d(m_2.ON_PAUSE)
                }
                // ON_STOP is sent only once c is set, which the pause step above may do first, so
                // this path never sends ON_STOP before ON_PAUSE.
                if (l.a == 0 && l.c) {
                    l.f.d(m_2.ON_STOP)
                    l.d = true
                }
            }
            6 -> {
                val holder = target as RunnableHolder
                val runnable = holder.runnable
                // Runs the held runnable at most once; it is cleared only after run returns, so an
                // exception leaves it in place.
                if (runnable != null) {
                    runnable.run()
                    holder.runnable = null
                }
            }
            7 -> {
                val state = target as CompletionNotifier
                CompletionNotifier.notifyCompletion(state)
            }
            8 -> {
                val client = target as AFc1zSDK
                AFa1dSDK.a(client)
            }
            9 -> {
                val client = target as AFf1bSDK
                AFf1bSDK.a(client)
            }
            10 -> (target as e_2).m()
            11 -> (target as CarouselLayoutManager).j0()
            12 -> run {
                val fragment = target as StateFragment
                fragment.stateStore.registry.restoreState(fragment.savedState)
                // Cleared after restoring so that a later run does not restore the same state
                // twice.
                fragment.savedState = null
            }
            13 -> run {
                val view = target as ViewDataHolder
                for (item in view.items) {
                    Preconditions.fail(item)
                    throw NullPointerException()
                }
            }
            14 -> {
                val wrapper = target as DelayedCallback
                // pending is cleared first so a new callback can be scheduled while this one runs.
                wrapper.pending = false
                val behavior = wrapper.behavior as SideSheetBehavior
                val dragHelper = behavior.i
                // While the drag helper is still active, the work is passed to dispatch again
                // instead of finishing now.
                if (dragHelper != null && dragHelper.isActive()) {
                    wrapper.dispatch(wrapper.arg)
                } else if (behavior.h == 2) {
                    behavior.w(wrapper.arg)
                }
            }
            15 -> (target as AutoCompleteController).setPopupShown(true)
            16 -> (target as InputController).run {
                // The popup state is read from the view and stored so that later calls can compare
                // against it.
                val shown = autoCompleteView.isPopupShowing()
                setPopupShown(shown)
                lastPopupShowing = shown
            }
            else -> (target as TextInputLayout).d.requestLayout()
        }
    }
}
