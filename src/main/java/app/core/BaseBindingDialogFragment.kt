package app.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.moshi.Moshi
import kotlin.math.roundToInt

/**
 * A bottom-sheet dialog whose content is the view binding [VB]; a dialog given its own theme
 * through [setDialogTheme] is a plain dialog instead.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * The binding exists only from onCreateView to onDestroyView; binding throws outside that
     * span.
     */
    private val bindingHolder = BindingHolder<VB>()

    @StyleRes
    private var dialogTheme = 0

    /**
     * Set when the dialog is shown, cleared when it is dismissed.
     */
    var isShowing = false

    val binding: VB
        get() = bindingHolder.requireBinding()

    /**
     * The dialog itself, read as `viewBindingDelegate.binding`.
     */
    val viewBindingDelegate: BaseBindingDialogFragment<VB>
        get() = this

    /**
     * The sheet's behavior; only for a bottom-sheet dialog that exists.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = (requireDialog() as BottomSheetDialog).behavior

    /**
     * A nonzero theme gives a plain AppCompatDialog, so bottomSheetBehavior would then fail its
     * cast.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (dialogTheme != 0) AppCompatDialog(requireContext(), dialogTheme) else super.onCreateDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingHolder.inflate(javaClass, inflater, container).root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view; binding throws from here on.
        bindingHolder.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { onDialogReady(it) }
    }

    /**
     * Called each time the dialog has been shown (on every start).
     */
    open fun onDialogReady(dialog: Dialog) {
    }

    /**
     * Shows the dialog unless it is already added.
     */
    open fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // A second call while the fragment is added does nothing.
        if (!isAdded) {
            show(fragmentManager, tag)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set before super.show because the commit runs later: isAdded stays false until then, and
        // dismissIfShown relies on this flag meanwhile.
        isShowing = true
        super.show(manager, tag)
    }

    /**
     * Dismisses the dialog if it is added or its show is still pending; safe after the state is saved.
     */
    fun dismissIfShown() {
        if (isAdded || isShowing) {
            // AllowingStateLoss, so dismissing after onSaveInstanceState does not throw.
            dismissAllowingStateLoss()
        }
        // Reset even when nothing was dismissed.
        isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals by the user or the system too, not only dismissIfShown.
        isShowing = false
    }

    /**
     * Makes the dialog a plain dialog of [theme]; call it before the dialog is created.
     */
    fun setDialogTheme(@StyleRes theme: Int) {
        // Read only in onCreateDialog, so calling it afterwards does not change a dialog already
        // made.
        dialogTheme = theme
    }

    /**
     * [value] dp in pixels.
     */
    fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()

    /**
     * The argument holding [T] as JSON, under [T]'s name with a lower-case first letter
     * (`unlockResult` for `UnlockResult`), read once.
     */
    inline fun <reified T : Any> lazyArguments(): Lazy<T> = lazy {
        // For example, WithdrawRule is read from the key withdrawRule.
        val key = T::class.java.simpleName.replaceFirstChar { it.lowercaseChar() }
        val json = requireArguments().getString(key) ?: throw IllegalArgumentException("$key is missing")
        // Malformed JSON throws from fromJson; a JSON null ends in the exception below.
        Moshi.Builder().build().adapter(T::class.java).fromJson(json)
            ?: throw IllegalArgumentException("$key is null")
    }
}
