package helpers;

import app.raltetor.ViewModelStoreKt;

/** The hash step for a String field of a model's hashCode (see ViewModelStoreKt.combineHash). */
public final class StringHashes {

    private StringHashes() {
    }

    public static int combine(String value, int accumulated, int multiplier) {
        return ViewModelStoreKt.combineHash(value, accumulated, multiplier);
    }
}
