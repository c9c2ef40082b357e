package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout listener told of a selected tab ({@link #onSelected}) and of the tab left
 * ({@link #onUnselected}); a tab selected again is not reported.
 */
public interface TabListener extends TabLayout.OnTabSelectedListener {
    void onSelected(Tab tab);

    void onUnselected(Tab tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        // A null layout tab reaches onSelected as null; only the position is passed on.
        onSelected(tab == null ? null : new Tab(tab.getPosition()));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        // A new Tab is made for every event, so callers should compare positions, not objects.
        onUnselected(tab == null ? null : new Tab(tab.getPosition()));
    }

    /**
     * Kept empty so a reselected tab reports nothing.
     */
    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
