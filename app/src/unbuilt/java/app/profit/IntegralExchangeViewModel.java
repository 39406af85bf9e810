package app.profit;

import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.profit.IntegralExchangeDetail;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * Paging state for integral exchange details, with 40 per page. failure starts as null so
 * observers can skip the first value.
 */
public final class IntegralExchangeViewModel extends s0_2 {
    public int pageIndex;
    public final int pageSize = 40;
    public final androidx.lifecycle.a0_2<List<IntegralExchangeDetail>> details = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<Failure> failure = new androidx.lifecycle.a0_2<>(null);
}
