package app.teenager;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

/**
 * password holds the first entry; pwdState is false until that entry is stored, then true.
 */
public final class PwdSetViewModel extends s0_2 {
    public String password = "";
    public final a0_2<Boolean> pwdState = new a0_2<>(Boolean.FALSE);
}
