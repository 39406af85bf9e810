package app.voicecall;

import android.graphics.Color;

public final class DefaultAccentColorProvider extends bd.l_2 implements ad.a_2 {
   public static final DefaultAccentColorProvider INSTANCE = new DefaultAccentColorProvider();

   public DefaultAccentColorProvider() {
      super(0);
   }

   @Override
   public final Object C() {
      // Parsed once through the lazy holder. An invalid color string would throw on first access.
      return Color.parseColor("#59BBFF");
   }
}
