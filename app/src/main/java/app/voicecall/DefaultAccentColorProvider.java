/*
 * A stateless singleton that parses a fixed hex color string into an ARGB int. UserVoiceCallModel
 * wraps it in a lazy, so the parse happens only once.
 */
package app.voicecall;

import android.graphics.Color;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultAccentColorProvider extends Lambda implements Function0 {
   public static final DefaultAccentColorProvider INSTANCE = new DefaultAccentColorProvider();

   public DefaultAccentColorProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Color.parseColor("#59BBFF");
   }
}
