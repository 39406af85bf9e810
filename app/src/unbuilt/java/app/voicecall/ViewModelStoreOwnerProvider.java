package app.voicecall;

import androidx.lifecycle.y0;

public final class ViewModelStoreOwnerProvider extends bd.l_2 implements ad.a_2 {
   public final ad.a_2 provider;

   public ViewModelStoreOwnerProvider(FragmentProvider provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final Object C() {
      // The fragment is used directly as the view model store owner.
      return (y0)this.provider.C();
   }
}
