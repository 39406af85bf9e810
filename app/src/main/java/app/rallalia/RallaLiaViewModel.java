/*
 * Holds the list screen's state. RallaLiaFragment observes users and failure through its view
 * lifecycle, and sets pageIndex to 0 before a fresh load.
 */
package app.rallalia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaModel;

import java.util.List;

import pub.fury.meta.Failure;

public final class RallaLiaViewModel extends ViewModel {
    public final MutableLiveData<List<UserRallaLiaModel>> users = new MutableLiveData();
    public final MutableLiveData<Failure> failure = new MutableLiveData();
    public int pageIndex;
}
