package app.chat3;

/**
 * Shared provider that always yields the chat message container view id.
 */
public final class DefaultIdProvider extends bd.l_2 implements ad.a_2 {
    public static final DefaultIdProvider INSTANCE = new DefaultIdProvider();

    public DefaultIdProvider() {
        super(0);
    }

    @Override
    public final Object C() {
        return Integer.valueOf(R.id.chat_msg_container);
    }
}
