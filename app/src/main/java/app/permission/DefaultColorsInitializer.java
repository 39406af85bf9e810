/*
 * Supplies the default tag colors for the lazy palette in AppUiUtils. When the Lazy invokes it, it
 * parses three fixed hex strings into a new list of packed ARGB ints, in the same order.
 */
package app.permission;

import android.graphics.Color;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class DefaultColorsInitializer extends Lambda implements Function0 {
   public static final DefaultColorsInitializer INSTANCE = new DefaultColorsInitializer();

   public DefaultColorsInitializer() {
      super(0);
   }

   @Override
   public final Object invoke() {
      Iterable colors = CollectionsKt.listOf(new String[]{"#7ED034", "#F5A623", "#F67291"});
      // The list is presized to the source list's size (3). collectionSizeOrDefault falls back to
      // 10 only for an Iterable that is not a Collection.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
      for (String color : (Iterable<String>) colors) {
         list.add(Integer.valueOf(Color.parseColor(color)));
      }

      return list;
   }
}
