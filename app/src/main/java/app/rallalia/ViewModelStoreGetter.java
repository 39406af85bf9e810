/*
 * On each call, passes the shared lazy owner to ProviderUtils.viewModelFor together with a label
 * naming the owner's view model store. The result is used as ViewModelLazy's store producer.
 */
package app.rallalia;

import app.teenager.ProviderUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        return ProviderUtils.viewModelFor(this.lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }
}
