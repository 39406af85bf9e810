// Stand-in for Material Components' PasswordToggleEndIconDelegate (material 1.9+, where each
// end-icon delegate keeps its EditText and refreshes the icon state itself). In every material
// version the class is package-private in com.google.android.material.textfield; R8 made it public
// when it merged its click listener (mask or unmask the password, keep the caret, refresh the icon)
// into the app's chat.session.OnClickDispatcher case 25, which reads the shrunk members f and q().
// The material 1.6.0 served here has its own package-private class of that name, which no other
// package can reach, so this public stand-in lives in a sub-package. Only those members.
package com.google.android.material.textfield.endicon;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleEndIconDelegate {

    /** The layout whose end icon this delegate drives. */
    private final TextInputLayout textInputLayout;

    /** The layout's edit text, whose password the icon masks and unmasks; null while none is attached. */
    public EditText f;

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.f = textInputLayout.getEditText();
    }

    /** refreshIconState: brings the end icon's drawable state (checked while unmasked) up to date. */
    public void q() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
