/*
 * A CoinsModal whose description shows a count derived from the integer "minutes" argument, which
 * is read once through a Lazy on first use.
 */
package app.pay.coins;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CountdownDialog extends CoinsModal {
    public static final int MINUTES_BASE = 0;
    public final Lazy minutesLazy;

    // Reads the "minutes" argument lazily
    final class MinutesProvider extends Lambda implements Function0 {
        public MinutesProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            int i = MINUTES_BASE;
            // requireArguments throws if the dialog has no arguments, and a missing key yields 0.
            return CountdownDialog.this.requireArguments().getInt("minutes");
        }
    }

    public CountdownDialog() {
        minutesLazy = LazyKt.lazy(new MinutesProvider());
    }

    @Override
    public final void bindDescriptionView(TextView view) {
        // Shows minutes plus one, so an argument of 4 is formatted into the string resource as 5.
        view.setText(getString(2131886291, Integer.valueOf(((Number) minutesLazy.getValue()).intValue() + 1)));
        view.setVisibility(0);
        view.setTextAlignment(4);
    }
}
