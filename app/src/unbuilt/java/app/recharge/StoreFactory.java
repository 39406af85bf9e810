package app.recharge;

import functions.Function0;

import runtime.Lambda;

import app.storage.MmkvStore;

/**
 * Supplies the MMKV store that RechargeTimer.mmkvLazy reads the start time from.
 */
public final class StoreFactory extends Lambda implements Function0 {

    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public final Object create() {
        return MmkvStore.getInstance("phone_recharge_config");
    }

    public StoreFactory() {
        super(0);
    }
}
