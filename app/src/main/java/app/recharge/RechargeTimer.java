/*
 * Computes how many seconds remain in a repeating countdown whose start time is persisted in
 * key-value storage. Each round lasts the configured countdown minutes and is followed by a quiet
 * interval; after the interval the start time is reset and a new round begins. The config is a
 * static field that callers must set first.
 */
package app.recharge;

import cn.jalvatra.android.config.VipPhoneRechargeConfig;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RechargeTimer {

    /**
     * Static and mutable; while it is null, remainingSeconds returns 0 and writes nothing.
     */
    public static VipPhoneRechargeConfig   config;

    public static final Lazy<MMKV> mmkvLazy = LazyKt.lazy(StoreFactory.INSTANCE);

    // Seconds left in the running countdown; 0 while waiting for the interval before the next round.
    public static int remainingSeconds() {
        VipPhoneRechargeConfig config = RechargeTimer.config;
        if (config == null) {
            return 0;
        }

        int durationSeconds = config.getCountdownMinutes() * 60;

        Lazy mmkvLazy = RechargeTimer.mmkvLazy;

        // -1 marks "never started": the first call records now and returns the full duration.
        int startTime = ((MMKV) mmkvLazy.getValue()).getInt("count_start_time", -1);
        if (startTime == -1) {
            ((MMKV) mmkvLazy.getValue()).putInt("count_start_time", (int) (System.currentTimeMillis() / 1000));
            return durationSeconds;
        }

        int graceSeconds = config.getIntervalMinutes() * 60;
        // With a zero interval, every call after the first start returns 0 and the round never
        // restarts.
        if (graceSeconds == 0) {
            return 0;
        }

        int nowSeconds = (int) (System.currentTimeMillis() / 1000);
        int endTime = startTime + durationSeconds;

        // Example: 5 and 10 minutes, start 1000; at 1100 returns 200, at 1400 returns 0, at 2000
        // restarts and returns 300.
        if (nowSeconds < endTime) {
            return endTime - nowSeconds;
        }

        if (nowSeconds < endTime + graceSeconds) {
            return 0;
        }

        ((MMKV) mmkvLazy.getValue()).putInt("count_start_time", (int) (System.currentTimeMillis() / 1000));
        return durationSeconds;
    }
}
