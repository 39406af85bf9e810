package app.party;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatCT_Text;
import kotlin.Unit;

/**
 * Fills in a text chat payload: its words, whether it is pinned on top, and the mentioned user ids.
 */
public final class TextContentBuilder extends Lambda implements Function1 {
   public final List<Long> $atUserIds;
   public final boolean $isTop;
   public final String $text;

   public TextContentBuilder(String text, boolean isTop, List<Long> atUserIds) {
      super(1);
      this.$text = text;
      this.$isTop = isTop;
      this.$atUserIds = atUserIds;
   }

   @Override
   public final Object invoke(Object o) {
      ChatCT_Text.Builder builder = (ChatCT_Text.Builder)o;
      Intrinsics.checkNotNullParameter(builder, "$this$text");
      builder.setText(this.$text);
      builder.setIsTop(this.$isTop);
      builder.addAllAt(this.$atUserIds);
      return Unit.INSTANCE;
   }
}
