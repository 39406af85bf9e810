package app.voicecall;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

/**
 * Chooses the factory for the view model: the owner's own default factory when it offers one,
 * otherwise the fragment's.
 */
public final class ViewModelFactoryProvider extends bd.l_2 implements ad.a_2 {
   public final Fragment fragment;
   public final pc.c_2 lazy;

   public ViewModelFactoryProvider(Fragment fragment, pc.c_2 lazy) {
      super(0);
      this.fragment = fragment;
      this.lazy = lazy;
   }

   @Override
   public final Object C() {
      y0 owner = a3.c_2.a(this.lazy);
      androidx.lifecycle.i_2 defaultsOwner;
      if (owner instanceof androidx.lifecycle.i_2) {
         defaultsOwner = (androidx.lifecycle.i_2)owner;
      } else {
         defaultsOwner = null;
      }

      v0_2.b_2 factory;
      // Both a non-defaults owner and a null factory take the fragment branch.
      if (defaultsOwner == null || (factory = defaultsOwner.r()) == null) {
         factory = this.fragment.r();
      }

      bd.k_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return factory;
   }
}
