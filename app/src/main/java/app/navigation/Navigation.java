package app.navigation;

/**
 * Static access to the app's navigation host, as Java screens and callbacks write it:
 * {@code Navigation.host()} is the router installed in {@link ModalRouter}.
 */
public final class Navigation {

    private Navigation() {
    }

    /** The installed router; throws while none is installed (ModalRouter.getInstance). */
    public static NavigationHost host() {
        return ModalRouter.getInstance();
    }
}
