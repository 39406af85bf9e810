/*
 * Supplies the key-value store named "phone_recharge_config" when RechargeTimer's lazy store is
 * first read.
 */
package app.recharge;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.storage.MmkvStore;

public final class StoreFactory extends Lambda implements Function0 {

    /**
     * Shared zero-argument instance passed to LazyKt.lazy.
     */
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public final Object invoke() {
        return MmkvStore.getInstance("phone_recharge_config");
    }

    public StoreFactory() {
        super(0);
    }
}
