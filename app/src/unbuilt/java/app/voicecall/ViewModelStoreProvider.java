package app.voicecall;

import app.teenager.ProviderUtils;

public final class ViewModelStoreProvider extends bd.l_2 implements ad.a_2 {
   public final pc.c_2 lazy;

   public ViewModelStoreProvider(pc.c_2 lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object C() {
      // The store comes from the shared lazy owner, so every provider sees one owner.
      return ProviderUtils.viewModelFor(this.lazy, "owner.viewModelStore");
   }
}
