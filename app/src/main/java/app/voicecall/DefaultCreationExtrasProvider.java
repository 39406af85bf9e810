/*
 * Supplies the CreationExtras used when building a view model. It resolves the owner from the lazy
 * and takes that owner's default extras when it implements HasDefaultViewModelProviderFactory.
 * Otherwise it falls back to CreationExtras.Empty.
 */
package app.voicecall;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy lazy;

   public DefaultCreationExtrasProvider(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      // The first call to getValue resolves the owner here, not when this object is built.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
      boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory defaultsOwner;
      if (hasDefaults) {
         defaultsOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         defaultsOwner = null;
      }

      if (defaultsOwner != null) {
         extras = defaultsOwner.getDefaultViewModelCreationExtras();
      }

      // Empty covers both an owner without defaults and an owner that returned null.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }
}
