package app.relationship;

import ad.Function0;
import androidx.lifecycle.i_2;
import androidx.lifecycle.y0;
import b1.CreationExtras;
import bd.Lambda;
import pc.Lazy;

/**
 * Never returns null. When the owner is not an i_2, or gives no extras, CreationExtras.Empty is
 * used.
 */
public final class OwnerDefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        y0 owner = a3.c_2.a(this.owner);
        i_2 factoryOwner = owner instanceof i_2 ? (i_2) owner : null;
        CreationExtras s = factoryOwner != null ? factoryOwner.s() : null;
        return s == null ? CreationExtras.Empty.INSTANCE : s;
    }

    public OwnerDefaultExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
