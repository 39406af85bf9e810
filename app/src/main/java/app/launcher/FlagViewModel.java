/*
 * ViewModel that holds one observable Boolean flag. The flag starts as FALSE, so observers receive
 * false before any value is posted.
 */
package app.launcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FlagViewModel extends ViewModel {
    public final MutableLiveData<Boolean> flag;

    public FlagViewModel() {
        MutableLiveData<Boolean> _flag = new MutableLiveData<>(Boolean.FALSE);
        this.flag = _flag;
    }
}
