package app.charge;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class PrimaryPayClickListener implements View.OnClickListener {
    public final View button;
    public final View buttonView;
    public final VipChargeModal fragment;

    @Override
    public final void onClick(View view) {
        // The button is disabled for 500 ms so a double tap launches at most one payment job in
        // that window.
        button.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new PrimaryPayJob(buttonView, null, fragment), 3);
        button.postDelayed(new PrimaryReenableRunnable(button), 500L);
    }

    public PrimaryPayClickListener(MaterialButton button, MaterialButton button2, VipChargeModal fragment) {
        this.button = button;
        this.buttonView = button2;
        this.fragment = fragment;
    }
}
