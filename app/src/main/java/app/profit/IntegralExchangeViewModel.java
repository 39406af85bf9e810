/*
 * Paged state for the integral exchange detail list: the current page index, a fixed page size of
 * 40, the loaded details, and the last failure, which starts null.
 */
package app.profit;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.features.profit.IntegralExchangeDetail;

import java.util.List;

import pub.fury.meta.Failure;
import androidx.lifecycle.MutableLiveData;

public final class IntegralExchangeViewModel extends ViewModel {
    public int pageIndex;
    public final int pageSize = 40;
    public final MutableLiveData<List<IntegralExchangeDetail>> details = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>(null);
}
