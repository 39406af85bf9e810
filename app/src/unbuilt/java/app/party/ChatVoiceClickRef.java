package app.party;

import androidx.fragment.app.Fragment;

import ad.Function1;
import bd.Intrinsics;
import app.message.ChatMessageUtilsKt;
import pb.chat.ChatMessage;
import pc.Unit;
import app.voice.VoicePlayer;

/**
 * Bound reference to PartyMsgListPage.onChatVoiceClick.
 */
public final class ChatVoiceClickRef extends bd.i_2 implements Function1 {
   @Override
   public final Object invoke(Object o) {
      ChatMessage message = (ChatMessage)o;
      Intrinsics.f(message, "p0");
      Fragment fragment = (PartyMsgListPage)this.b;
      kd.s1_2 playJob = VoicePlayer.playJob;
      // Plays the message as voice through VoicePlayer, passing the page's E0() and the params
      // built from the message.
      VoicePlayer.play(fragment.E0(), ChatMessageUtilsKt.toVoiceMessageParams(message));
      return Unit.INSTANCE;
   }

   public ChatVoiceClickRef(Object receiver) {
      super(1, receiver, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
   }
}
