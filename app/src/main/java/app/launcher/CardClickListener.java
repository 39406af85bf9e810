/*
 * Handles taps on a chat-exchange card on HomePage. A tap disables the card, then launches a
 * MainScope coroutine that hides the exchange card and opens a chat with the sender of the stored
 * message, and posts ClickableReset to re-enable the card after 500 ms. Only card is disabled and
 * re-enabled, while card1 is only handed to the coroutine.
 */
package app.launcher;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import pb.chat.ChatMessage;

import app.chat2.ChatRepo;
import app.message.ChatMessageUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CardClickListener implements View.OnClickListener {
    /**
     * The card whose clickability is toggled around each tap.
     */
    public final View card;
    /**
     * Passed into ClickAction only. Its clickable state is never changed here.
     */
    public final View card1;
    public final HomePage launcher;
    public final ChatMessage message;

    @Override
    public final void onClick(final View view) {
        // Block repeated taps until the card is re-enabled below
        card.setClickable(false);
        // The coroutine runs on the main dispatcher after onClick returns, so the card is already
        // disabled when the chat opens.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickAction(card1, null, this.launcher, message));
        // Re-enables the card 500 ms later. A repeat tap inside that window is not delivered as a
        // click.
        card.postDelayed(new ClickableReset(card), (long) 500);
    }

    public CardClickListener(MaterialCardView materialCardView, MaterialCardView materialCardView2, HomePage homePage, ChatMessage chatMessage) {
        this.card = materialCardView;
        this.card1 = materialCardView2;
        this.launcher = homePage;
        this.message = chatMessage;
    }

    /**
     * Coroutine body for a card tap. It needs a HomePage and a message whose sender can be
     * resolved.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.HomePage$notifyWeChatExchange$$inlined$OnClick$default$1$1", f = "HomePage.kt", l = {}, m = "invokeSuspend")
    public static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final HomePage homePage;
        public final ChatMessage message;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // The card is hidden before the chat is opened, so it is gone even if openChat throws.
            homePage.setExchangeCardVisible(false);
            // The chat is opened for the user id of the message's sender, as resolved by
            // ChatMessageUtilsKt.sender.
            ChatRepo.Companion.openChat(ChatMessageUtilsKt.sender(message).getUserId());
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((ClickAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public ClickAction(View view, Continuation continuation, HomePage homePage, ChatMessage message) {
            super(2, continuation);
            this.view = view;
            this.homePage = homePage;
            this.message = message;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickAction(view, continuation, homePage, message);
        }
    }

    /**
     * Delayed Runnable that makes the tapped card clickable again.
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
