package chat.session;

public final class DimenPx310Provider extends bd.l_2 implements ad.a_2 {
    public DimenPx310Provider() {
        super(0);
    }

    @Override
    public final Object C() {
        // Computed from 310 on every call; nothing is cached here.
        return Integer.valueOf(com.blankj.utilcode.util.m_2.a(310));
    }

    public static final DimenPx310Provider INSTANCE = new DimenPx310Provider();
}
