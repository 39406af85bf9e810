package party;

import cn.jalvatra.android.features.party.RedPacketInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatCT_RedPacket;
import kotlin.Unit;

/**
 * Fills in a red packet chat payload from the packet the sender set up: its text, amount, number
 * of shares and id.
 */
public final class RedPacketContentInit extends Lambda implements Function1 {
   public final RedPacketInfo $packet;

   public RedPacketContentInit(RedPacketInfo packet) {
      super(1);
      this.$packet = packet;
   }

   @Override
   public final Object invoke(Object o) {
      ChatCT_RedPacket.Builder builder = (ChatCT_RedPacket.Builder)o;
      Intrinsics.checkNotNullParameter(builder, "$this$redPacket");
      builder.setText(this.$packet.content);
      builder.setAmount(this.$packet.amount);
      builder.setTotal((long) this.$packet.totalNumber);
      builder.setRedPacketId(this.$packet.redPacketId);
      return Unit.INSTANCE;
   }
}
