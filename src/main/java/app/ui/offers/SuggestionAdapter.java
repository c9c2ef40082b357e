/*
 * Drop-down suggestion list for an input row. It shows each entry of the given list in the
 * platform's single-line drop-down layout and filters the entries with an InputSuggestFilter bound
 * to the row's item and holder.
 */
package app.ui.offers;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.app.rewardreef.data.entity.InputItem;

import java.util.List;

public final class SuggestionAdapter extends ArrayAdapter {
    public final InputItem item;
    public final InputViewHolder holder;

    public SuggestionAdapter(List list, InputItem inputItem, InputViewHolder inputViewHolder, Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, list);
        this.item = inputItem;
        this.holder = inputViewHolder;
    }

    /**
     * Each call makes a new filter.
     */
    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        return new InputSuggestFilter(this.item, this.holder, this);
    }
}
