/*
 * Holds the party's ranked users as LiveData for CharmListFragment to observe, plus a LiveData
 * slot for a Failure. Both start with no value set.
 */
package app.party3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.features.party.TopUserInfo;

import java.util.List;

import pub.fury.meta.Failure;

public final class CharmListViewModel extends ViewModel {

    public final MutableLiveData<List<TopUserInfo>> topUsers = new MutableLiveData();
    public final MutableLiveData<Failure> failure = new MutableLiveData();

    public CharmListViewModel() {
    }
}
