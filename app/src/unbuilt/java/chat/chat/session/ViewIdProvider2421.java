package chat.session;

public final class ViewIdProvider2421 extends bd.l_2 implements ad.a_2 {
    public ViewIdProvider2421() {
        super(0);
    }

    @Override
    public final Object C() {
        // Returns the same constant id on every call; share it through INSTANCE.
        return Integer.valueOf(2131362421);
    }

    public static final ViewIdProvider2421 INSTANCE = new ViewIdProvider2421();
}
