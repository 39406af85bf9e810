/*
 * Initializer for the fragment's owner lazy. It calls the wrapped provider, which returns the
 * fragment, and casts the result to ViewModelStoreOwner; because it sits inside the lazy, it runs
 * only once.
 */
package app.voicecall;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
   public final Function0 provider;

   public ViewModelStoreOwnerProvider(FragmentProvider provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.provider.invoke();
   }
}
