/*
 * Exposes two observable MutableLiveData holders, one for a list of TopUserInfo and one for a
 * Failure, which callers post to and observe separately.
 */
package app.party3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.party.TopUserInfo;

import java.util.List;

import pub.fury.meta.Failure;

public final class TopUsersViewModel extends ViewModel {
    public final MutableLiveData<List<TopUserInfo>> topUsers = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();
}
