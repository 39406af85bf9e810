package app.party;

import androidx.fragment.app.Fragment;

import pb.chat.ChatMessage;

public final class ChatVoiceClickHandler extends bd.i_2 implements ad.l_2 {
    public ChatVoiceClickHandler(PartyMsgListPage receiver) {
        // Name and descriptor strings identify PartyMsgListPage.onChatVoiceClick; keep them in
        // step if that method changes.
        super(1, receiver, PartyMsgListPage.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object m(Object o) {
        ChatMessage p0 = (ChatMessage) o;
        bd.k_2.f(p0, "p0");
        Fragment page = (PartyMsgListPage) this.b;
        app.voice.VoicePlayer.play(page.E0(), app.message.ChatMessageMapper.map(p0));
        return pc.m_2.a;
    }
}
