package app.launcher;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import pb.chat.ChatMessage;

import app.chat2.ChatRepo;
import app.message.ChatMessageUtilsKt;

/**
 * card is the view locked against repeat taps, while card1 is the view handed to ClickAction.
 */
public final class CardClickListener implements View.OnClickListener {
    public final View card;
    public final View card1;
    public final HomePage launcher;
    public final ChatMessage message;

    @Override
    public final void onClick(final View view) {
        // Block repeated taps until the card is re-enabled below
        card.setClickable(false);
        // ClickAction hides the exchange card first, then opens the chat for the message sender's
        // user id.
        bb.a_2.j(qb.c_2.b(), null, new ClickAction(card1, null, this.launcher, message), 3);
        // card is re-enabled after 500 ms whether or not ClickAction has finished.
        card.postDelayed(new ClickableReset(card), (long) 500);
    }

    public CardClickListener(MaterialCardView materialCardView, MaterialCardView materialCardView2, HomePage homePage, ChatMessage chatMessage) {
        this.card = materialCardView;
        this.card1 = materialCardView2;
        this.launcher = homePage;
        this.message = chatMessage;
    }

    /**
     * g builds a fresh instance per launch that carries the same view, page and message.
     */
    @uc.e_2(c = "cn.jalvatra.android.features.launcher.HomePage$notifyWeChatExchange$$inlined$OnClick$default$1$1", f = "HomePage.kt", l = {}, m = "invokeSuspend")
    public static final class ClickAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final HomePage homePage;
        public final ChatMessage message;

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            homePage.setExchangeCardVisible(false);
            ChatRepo.Companion.openChat(ChatMessageUtilsKt.getSender(message).getUserId());
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            // z creates a new instance through g and runs its body at once with pc.m_2.a.
            return ((ClickAction) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        public ClickAction(View view, sc.d_2 continuation, HomePage homePage, ChatMessage message) {
            super(2, continuation);
            this.view = view;
            this.homePage = homePage;
            this.message = message;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new ClickAction(view, continuation, homePage, message);
        }
    }

    /**
     * This restores clickability 500 ms after each tap on the card.
     */
    public static final class ClickableReset implements Runnable {
        public final View view;

        public ClickableReset(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
