/*
 * Runnable that makes the stored view clickable again, ending the lockout ToolbarBackClickListener
 * sets on each tap.
 */
package app.login2;

import android.view.View;

public final class ToolbarBackReenable implements Runnable {
    public final View $this_setOneClick;

    public ToolbarBackReenable(View view) {
        this.$this_setOneClick = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$this_setOneClick.setClickable(true);
    }
}
