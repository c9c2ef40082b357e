package app.ui.offers;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Holder with no state of its own.
 */
public final class TaskViewHolder2 extends RecyclerHolder {
    public TaskViewHolder2(View view) {
        super(view);
    }
}
