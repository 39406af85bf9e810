package location;

/**
 * The toast call as some screens make it, {@code ToastUtils.show(text, longDuration)}: a blank text
 * shows nothing; longDuration picks the long toast (the same rules as AppUtilsKt.showToast).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text, boolean longDuration) {
        AppUtilsKt.showToast(text, longDuration);
    }
}
