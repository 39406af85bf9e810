/*
 * Handles a voice-message click by mapping the ChatMessage into the form VoicePlayer takes and
 * playing it with the bound page's context; it does this here instead of calling the method named
 * in the reference.
 */
package app.party;

import androidx.fragment.app.Fragment;

import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatVoiceClickHandler extends FunctionReferenceImpl implements Function1 {
    public ChatVoiceClickHandler(PartyMsgListPage receiver) {
        super(1, receiver, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage p0 = (ChatMessage) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // requireContext throws if the page is not attached to a context when the click arrives.
        Fragment page = (PartyMsgListPage) this.receiver;
        app.voice.VoicePlayer.play(page.requireContext(), app.message.ChatMessageMapper.map(p0));
        return Unit.INSTANCE;
    }
}
