package app.ui.offers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import badge.BadgeIcon;

import com.app.rewardreef.databinding.ItemTasksOfferBinding;

import java.util.ArrayList;
import java.util.Iterator;

import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.StandardPopup;

import widget.CompatSpinner;
import widget.DropdownPopup;

/**
 * Layout listener whose target type depends on kind: 0 task offer holder, 1 cascading popup, 2
 * standard popup, 3 spinner, else dropdown popup.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                TaskOfferViewHolder holder = (TaskOfferViewHolder) this.target;
                BadgeIcon badge = holder.badge;
                ItemTasksOfferBinding itemTasksOfferBinding = holder.binding;
                View appLogo = itemTasksOfferBinding.ivAppLogo;
                Rect rect = new Rect();
                // The badge is sized to the logo's drawing rect, which is only valid once layout
                // has run.
                appLogo.getDrawingRect(rect);
                badge.setBounds(rect);
                badge.attachTo(itemTasksOfferBinding.ivAppLogo, null);
                // With a parent frame the badge becomes its foreground; otherwise it goes on the
                // logo's overlay.
                if (badge.getParentFrame() != null) {
                    badge.getParentFrame().setForeground(badge);
                } else {
                    itemTasksOfferBinding.ivAppLogo.getOverlay().add(badge);
                }
                // Removed after the first layout so the badge is added only once.
                itemTasksOfferBinding.ivAppLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                if (cascadingPopup.isShowing()) {
                    ArrayList<CascadingEntry> arrayList = cascadingPopup.showingMenus;
                    // Only a non-modal first menu gets repositioned; modal or empty menu lists are
                    // left as they are.
                    if (arrayList.size() > 0 && !arrayList.get(0).window.modal) {
                        View anchorView = cascadingPopup.shownAnchorView;
                        // A missing or hidden anchor closes the whole cascade instead of showing
                        // it at a stale position.
                        if (anchorView == null || !anchorView.isShown()) {
                            cascadingPopup.dismiss();
                            return;
                        }
                        Iterator<CascadingEntry> it = arrayList.iterator();
                        while (it.hasNext()) {
                            // show() is called again on each window so it follows the anchor after
                            // layout.
                            it.next().window.show();
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StandardPopup standardPopup = (StandardPopup) this.target;
                // Same rule as kind 1 for a single popup: re-show while the anchor is visible,
                // else dismiss.
                if (standardPopup.isShowing() && !standardPopup.popup.modal) {
                    View menuAnchor = standardPopup.shownAnchorView;
                    if (menuAnchor != null && menuAnchor.isShown()) {
                        standardPopup.popup.show();
                        return;
                    } else {
                        standardPopup.dismiss();
                        return;
                    }
                }
                return;
            case 3:
                CompatSpinner spinner = (CompatSpinner) this.target;
                // Opens the popup only if it is not already open, then stops listening so it is
                // opened at most once.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.showPopup(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                View spinnerView = dropdownPopup.anchor;
                // The dropdown is re-shown with a new width only while its anchor is attached and
                // partly on screen; otherwise it is dismissed.
                if (spinnerView.isAttachedToWindow() && spinnerView.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                    return;
                } else {
                    dropdownPopup.dismiss();
                    return;
                }
        }
    }
}
