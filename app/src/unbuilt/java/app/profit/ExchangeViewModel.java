package app.profit;

import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.profit.ExchangeDiamondsModel;
import cn.jalvatra.android.features.profit.ExchangeMoneyModel;

import java.util.List;

/**
 * exchangeEnabled starts as false, so the exchange stays off until a value is posted. diamonds and
 * moneyItems start with no value.
 */
public final class ExchangeViewModel extends s0_2 {
    public final androidx.lifecycle.a0_2<List<ExchangeDiamondsModel>> diamonds = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<List<ExchangeMoneyModel>> moneyItems = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<Boolean> exchangeEnabled = new androidx.lifecycle.a0_2<>(Boolean.FALSE);
}
