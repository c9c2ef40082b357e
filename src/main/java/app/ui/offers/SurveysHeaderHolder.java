/*
 * Holds the surveys list header view and adds nothing to the base holder.
 */
package app.ui.offers;

import android.view.View;

import recycler.RecyclerHolder;

public final class SurveysHeaderHolder extends RecyclerHolder {
    public SurveysHeaderHolder(View view) {
        super(view);
    }
}
