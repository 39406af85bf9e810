package app.permission;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Supplies the default tag colors behind AppUiUtils.colorPalette.
 */
public final class DefaultColorsInitializer extends bd.l_2 implements ad.a_2 {
   public static final DefaultColorsInitializer INSTANCE = new DefaultColorsInitializer();

   public DefaultColorsInitializer() {
      super(0);
   }

   @Override
   public final Object C() {
      // List entries keep this order, as parsed ARGB ints.
      Iterable colors = bd.e_2.i(new String[]{"#7ED034", "#F5A623", "#F67291"});
      ArrayList list = new ArrayList<>(qc.j_2.y(colors));
      for (String color : (Iterable<String>) colors) {
         list.add(Integer.valueOf(Color.parseColor(color)));
      }

      return list;
   }
}
