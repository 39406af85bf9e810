package velralor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.features.profit.VelraLorHistoryModel;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * State for the coin bill list. Both LiveData fields are observed by VelraLorHistoryFragment.
 */
public final class VelraLorViewModel extends ViewModel {
    // 页面标记
    public int page;
    // 每页多少个
    public final int pageSize = 40;
    public final MutableLiveData<List<VelraLorHistoryModel>> velraLorList = new MutableLiveData<>();
    /**
     * Starts as null, which the failure observer ignores.
     */
    public final MutableLiveData<Failure> failureLiveData = new MutableLiveData<>(((Failure)null));
}
