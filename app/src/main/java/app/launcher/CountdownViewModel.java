/*
 * Holds one shared countdown value in LiveData, starting at 0 before anything is posted.
 */
package app.launcher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CountdownViewModel extends ViewModel {
    public final MutableLiveData<Long> countdown = new MutableLiveData<>(Long.valueOf(0L));
}
