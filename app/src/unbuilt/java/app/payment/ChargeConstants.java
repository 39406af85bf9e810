package app.payment;

public final class ChargeConstants {
    /**
     * Wraps ChargeEntriesInitializer in pc.i_2. The entries and their order come from that
     * initializer.
     */
    public static final pc.i_2 chargeEntries = new pc.i_2<>(ChargeEntriesInitializer.INSTANCE);
}
