/*
 * ViewModel holding paging state for a user list: the current page number, plus LiveData for the
 * loaded users and for a Failure.
 */
package app.videolist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.api.user.UserInfo;

import java.util.List;

import pub.fury.meta.Failure;

public final class UserListViewModel extends ViewModel {
    /**
     * As an int field, page starts at 0 until it is written.
     */
    public int page;
    public final MutableLiveData<List<UserInfo>> users = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();
}
