package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout listener told of a selected tab ({@link #onEvent}) and of the tab left
 * ({@link #onEventDone}); a tab selected again is not reported.
 */
public interface TabListener extends TabLayout.OnTabSelectedListener {
    void onEvent(Tab tab);

    void onEventDone(Tab tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onEvent(tab == null ? null : new Tab(tab.getPosition()));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onEventDone(tab == null ? null : new Tab(tab.getPosition()));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
