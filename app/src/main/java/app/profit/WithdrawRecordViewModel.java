/*
 * Paged state for the withdraw record list: a page index that the fragment resets to 0 on refresh,
 * a fixed page size of 50, the loaded records, and the last failure, which starts null.
 */
package app.profit;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.profit.WithdrawRecord;

import java.util.List;

import pub.fury.meta.Failure;
import androidx.lifecycle.MutableLiveData;

public final class WithdrawRecordViewModel extends ViewModel {
    public int pageIndex;
    public final int pageSize = 50;
    public final MutableLiveData<List<WithdrawRecord>> records = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>(null);
}
