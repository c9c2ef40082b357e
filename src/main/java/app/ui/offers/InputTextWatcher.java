/*
 * Copies what the user types in an input row into that row's item, so the item holds the current
 * text after each edit.
 */
package app.ui.offers;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.rewardreef.data.entity.InputItem;

public final class InputTextWatcher implements TextWatcher {
    public final InputViewHolder owner;

    public InputTextWatcher(InputViewHolder inputViewHolder) {
        this.owner = inputViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String str;
        InputItem inputItem;
        if (editable != null) {
            str = editable.toString();
        } else {
            str = null;
        }
        inputItem = this.owner.getItem();
        if (inputItem != null) {
            if (str == null) {
                str = "";
            }
            inputItem.setValue(str);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
