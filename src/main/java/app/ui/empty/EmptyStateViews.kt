/*
 * Inflates the empty-state layout, sets its content text and an optional image, and returns the
 * root for the caller to attach.
 */
package app.ui.empty

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.app.rewardreef.databinding.ViewEmptyDefaultBinding

object EmptyStateViews {

    /**
     * 创建给边界空页面
     * @param parent  边界空页面的父容器
     */
    fun createEmptyView(
        parent: ViewGroup,
        content: CharSequence,
        imageResId: Int? = null
    ): LinearLayout{
        // attachToRoot is false, so the view is not added to parent; parent only supplies the
        // context and layout params.
        val emptyViewBinding = ViewEmptyDefaultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // LinkMovementMethod makes link spans in the title and content clickable.
        emptyViewBinding.tvEmptyTitle.movementMethod = LinkMovementMethod.getInstance()
        emptyViewBinding.tvEmptyContent.text = content
        emptyViewBinding.tvEmptyContent.movementMethod = LinkMovementMethod.getInstance()

        // With no id given, the image from the layout stays.
        imageResId?.let { emptyViewBinding.ivEmpty.setImageResource(it) }

        return emptyViewBinding.root
    }
}
