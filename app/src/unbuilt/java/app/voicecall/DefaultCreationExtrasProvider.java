package app.voicecall;

import androidx.lifecycle.y0;

public final class DefaultCreationExtrasProvider extends bd.l_2 implements ad.a_2 {
   public final pc.c_2 lazy;

   public DefaultCreationExtrasProvider(pc.c_2 lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final Object C() {
      y0 owner = a3.c_2.a(this.lazy);
      boolean hasDefaults = owner instanceof androidx.lifecycle.i_2;
      b1.a_2 extras = null;
      androidx.lifecycle.i_2 defaultsOwner;
      if (hasDefaults) {
         defaultsOwner = (androidx.lifecycle.i_2)owner;
      } else {
         defaultsOwner = null;
      }

      if (defaultsOwner != null) {
         extras = defaultsOwner.s();
      }

      // Owners without default extras, or returning none, fall back to the shared default
      // instance, so this never returns null.
      return extras == null ? b1.a_2.a_3.b : extras;
   }
}
