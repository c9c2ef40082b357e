package tabs;

/**
 * A tab of a TabLayout as the tab listeners read it: its position.
 */
public final class Tab {
    /**
     * Taken from the layout tab when the event is reported; the layout tab itself is not kept.
     */
    public final int position;

    public Tab(int position) {
        this.position = position;
    }
}
