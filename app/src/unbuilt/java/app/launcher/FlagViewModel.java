package app.launcher;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

public final class FlagViewModel extends s0_2 {
    public final a0_2<Boolean> flag;

    public FlagViewModel() {
        // The flag starts as FALSE rather than null.
        a0_2<Boolean> _flag = new a0_2<>(Boolean.FALSE);
        this.flag = _flag;
    }
}
