package app.profit;

import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.profit.WithdrawRecord;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * Paging state for withdraw records, with 50 per page. failure starts as null and the fragment's
 * failure observer skips it.
 */
public final class WithdrawRecordViewModel extends s0_2 {
    public int pageIndex;
    public final int pageSize = 50;
    public final androidx.lifecycle.a0_2<List<WithdrawRecord>> records = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<Failure> failure = new androidx.lifecycle.a0_2<>(null);
}
