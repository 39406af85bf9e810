package app.session;

public final class FrameLayoutIdProviderAlt extends bd.l_2 implements ad.a_2 {
    public static final FrameLayoutIdProviderAlt instance = new FrameLayoutIdProviderAlt();

    public FrameLayoutIdProviderAlt() {
        super(0);
    }

    /**
     * Returns the long-press menu container's view id, boxed as Integer.
     */
    @Override
    public final Object C() {
        return R.id.fl_long_press_menu;
    }
}
