/*
 * Places a badge on a task offer's app logo once the logo has been laid out, then unregisters
 * itself so that the work runs a single time.
 */
package app.ui.offers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.badge.BadgeDrawable;

import com.app.rewardreef.databinding.ItemTasksOfferBinding;




/**
 * Layout listener whose target type depends on kind: 0 is a task offer holder, whose badge it
 * places on the app logo; other kinds do nothing.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The listener waits for global layout because before layout the logo's drawing rect is empty,
     * and the badge would get zero bounds.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                TaskOfferHolder holder = (TaskOfferHolder) this.target;
                BadgeDrawable badge = holder.getBadge();
                ItemTasksOfferBinding itemTasksOfferBinding = holder.getBinding();
                View appLogo = itemTasksOfferBinding.ivAppLogo;
                Rect rect = new Rect();
                // getDrawingRect gives local coordinates, for example 0,0,96,96 for a 96-pixel
                // logo that is not scrolled.
                appLogo.getDrawingRect(rect);
                badge.setBounds(rect);
                badge.updateBadgeCoordinates(itemTasksOfferBinding.ivAppLogo, null);
                // A custom badge parent shows the badge as its foreground; otherwise the badge is
                // drawn in the logo's overlay.
                if (badge.getCustomBadgeParent() != null) {
                    badge.getCustomBadgeParent().setForeground(badge);
                } else {
                    itemTasksOfferBinding.ivAppLogo.getOverlay().add(badge);
                }
                itemTasksOfferBinding.ivAppLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
