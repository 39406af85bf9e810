/*
 * Picks the factory that builds the fragment's view model. It uses the owner's default factory
 * when the owner implements HasDefaultViewModelProviderFactory and returns one, and the fragment's
 * own default factory otherwise. Here the owner lazy resolves to the fragment itself, so either
 * path ends at the fragment's default factory.
 */
package app.voicecall;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy lazy;

   public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
      HasDefaultViewModelProviderFactory defaultsOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         defaultsOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         defaultsOwner = null;
      }

      ViewModelProvider.Factory factory;
      // The assignment inside the condition runs only when defaultsOwner is not null. A null
      // factory from the owner also falls back to the fragment's factory.
      if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return factory;
   }
}
