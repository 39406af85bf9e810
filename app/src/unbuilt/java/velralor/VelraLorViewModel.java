package velralor;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.profit.VelraLorHistoryModel;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * State for the coin bill list. Both LiveData fields are observed by VelraLorHistoryFragment.
 */
public final class VelraLorViewModel extends s0_2 {
    // 页面标记
    public int page;
    // 每页多少个
    public final int pageSize = 40;
    public final a0_2<List<VelraLorHistoryModel>> velraLorList = new a0_2<>();
    /**
     * Starts as null, which the failure observer ignores.
     */
    public final a0_2<Failure> failureLiveData = new a0_2<>(((Failure)null));
}
