/*
 * Forwards each finished text edit, as the Editable, to the owner page's onInputTextChanged. The
 * before and during callbacks are left empty, so the page is told only after a change has been
 * applied.
 */
package app.chat3;

import android.text.Editable;

import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final GeneralSessionPanelPage owner;

    public TextChangeWatcher(GeneralSessionPanelPage generalSessionPanelPage) {
        this.owner = generalSessionPanelPage;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.onInputTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
