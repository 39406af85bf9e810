/*
 * One-argument callback that plays a chat voice message: invoke converts the message into voice
 * playback parameters and hands them to VoicePlayer together with the bound page's context.
 */
package app.party;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.message.ChatMessageUtilsKt;
import pb.chat.ChatMessage;
import kotlin.Unit;
import app.voice.VoicePlayer;
import app.party.FunctionReferenceImpl;
import kotlinx.coroutines.Job;

public final class ChatVoiceClickRef extends FunctionReferenceImpl implements Function1 {
   @Override
   public final Object invoke(Object o) {
      ChatMessage message = (ChatMessage)o;
      Intrinsics.checkNotNullParameter(message, "p0");
      Fragment fragment = (PartyMsgListPage)this.receiver;
      Job playJob = VoicePlayer.playJob;
      // requireContext throws IllegalStateException if the page is not attached to a context when
      // the tap arrives.
      VoicePlayer.play(fragment.requireContext(), ChatMessageUtilsKt.toVoiceMessageParams(message));
      return Unit.INSTANCE;
   }

   public ChatVoiceClickRef(Object receiver) {
      super(1, receiver, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
   }
}
