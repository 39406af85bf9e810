package app.users;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the users tab (UsersPage): {@link #enabled} is the on/off switch its toolbar menu sets
 * (app.notice2.MultiCallback, kind 6: one item turns it on, the other off).
 */
public final class UsersViewModel extends ViewModel {

    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
}
