/*
 * Turns tab selections into data reloads. The kind chosen at construction decides how target is
 * cast and read: kind 0 treats it as the main activity and its tabs, and any other kind treats it
 * as the offers-and-surveys fragment with its two tabs. Each branch fetches the fragment or view
 * model it needs through getValue at selection time, then asks a reward tracker or the database to
 * reload. Unselecting a tab has no effect for any kind.
 */
package app.flow;

import com.app.rewardreef.ui.activity.MainActivity;

import app.context.AppContextHolder;

import app.ui.home.MenuFragment;
import app.ui.home.OffersSurveysFragment;
import app.ui.home.ShopFragment;
import app.ui.home.ShopFragment2;

import tabs.Tab;
import tabs.TabListener;

import app.offer.RewardTracker;

import app.viewmodel.OfferViewModel;

public final class MainEventHandler implements TabListener {
    public final int kind;
    public final Object target;

    /**
     * Only onSelected reads kind, and target stays untyped until the matching branch casts it.
     */
    public MainEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onStartEvent(Tab tab) {
    }

    private final void onStopEvent(Tab tab) {
    }

    @Override // tabs.TabListener
    public final void onSelected(Tab tab) {
        Object obj = this.target;
        switch (this.kind) {
            // For kind 0, target must be a MainActivity or the cast throws ClassCastException, and
            // a null tab is ignored.
            case 0:
                if (tab != null) {
                    int position = tab.position;
                    MainActivity mainActivity = (MainActivity) obj;
                    // Main tabs: 0 loads the offer list of status 0 through the menu tracker, 1
                    // refreshes the database, 2 only touches the offers fragment, 3 reloads the
                    // withdraw rules; other positions do nothing.
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position == 3) {
                                    ((RewardTracker) ((ShopFragment2) mainActivity.shopFragment2.getValue()).rewardTracker.getValue()).loadWithdrawRules();
                                    return;
                                }
                                return;
                            }
                            ((OffersSurveysFragment) mainActivity.offersSurveysFragment.getValue()).getClass();
                            return;
                        }
                        ((ShopFragment) mainActivity.shopFragment.getValue()).getClass();
                        // The database is reached through the global app context and not through
                        // the shop fragment.
                        AppContextHolder.context().getDatabase().refresh();
                        return;
                    }
                    RewardTracker rewardTracker = (RewardTracker) ((MenuFragment) mainActivity.menuFragment.getValue()).rewardTracker.getValue();
                    // Status 0 is passed as a literal here, while the surveys fragment uses each
                    // view model's current status.
                    rewardTracker.loadOfferList(0);
                    return;
                }
                return;
            // Every kind other than 0 lands here, so target must be an OffersSurveysFragment.
            default:
                if (tab != null) {
                    int position = tab.position;
                    OffersSurveysFragment offersSurveysFragment = (OffersSurveysFragment) obj;
                    // Tab 0 uses the offers view model and tab 1 the surveys view model; both load
                    // the offer list of the model's current status through its own tracker.
                    if (position != 0) {
                        if (position == 1) {
                            OfferViewModel value = (OfferViewModel) offersSurveysFragment.surveysViewModel.getValue();
                            // For example, if currentStatus() returns 2, the surveys tracker
                            // reloads the list for status 2.
                            value.getRewardTracker().loadOfferList(value.currentStatus());
                            return;
                        }
                        return;
                    }
                    OfferViewModel value = (OfferViewModel) offersSurveysFragment.offersViewModel.getValue();
                    value.getRewardTracker().loadOfferList(value.currentStatus());
                    return;
                }
                return;
        }
    }

    @Override // tabs.TabListener
    public final void onUnselected(Tab tab) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
