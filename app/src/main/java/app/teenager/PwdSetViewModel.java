/*
 * Holds the first password entry and a flag that stays false until that entry is made, for
 * PwdSetPage.
 */
package app.teenager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PwdSetViewModel extends ViewModel {
    public String password = "";
    public final MutableLiveData<Boolean> pwdState = new MutableLiveData<>(Boolean.FALSE);
}
