package app.profit;

import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.profit.WithDrawModel;

import java.util.List;

/**
 * Holds the withdraw option list. It has no initial value, unlike the failure fields that start at
 * null.
 */
public final class WithdrawModelViewModel extends s0_2 {
    public final androidx.lifecycle.a0_2<List<WithDrawModel>> models = new androidx.lifecycle.a0_2<>();
}
