/*
 * Holds one static, replaceable dialog presenter, which is null until something assigns it.
 */
package location;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogHost {
    public static DialogPresenter presenter;

    public interface DialogPresenter {
        void show(String message, boolean autoLink, Function0<Unit> onPositive, Function0<Unit> onNegative);
    }
}
