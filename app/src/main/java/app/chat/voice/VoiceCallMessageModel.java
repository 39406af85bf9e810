/*
 * Binds a voice-call chat item. The avatar gets the caller image, the VIP flag and a tap handler,
 * the title and call-state texts are filled, and the message body gets its own tap handler. Each
 * handler disables its view for 500 ms and launches a one-step coroutine on a new main scope that
 * calls the model's callback. That callback therefore runs in a later main-thread dispatch, not
 * inside onClick. VoiceCallHolder must already be filled by bindView; any holder field still null
 * makes bind throw an error naming that field.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;

import pb.chat.ChatCallStatus;

import pub.fury.im.widget.MessageAvatar;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.airbnb.epoxy.EpoxyHolder;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class VoiceCallMessageModel extends MessageModelBase<VoiceCallMessageModel.VoiceCallHolder> {

    public String userImage;

    public ChatCallStatus status;

    public String titleStr;

    /**
     * Optional; when null, taps on the message body do nothing but start the lockout.
     */
    public Function1<? super View, Unit> onMessageClick;

    @Override
    public final void bind(VoiceCallHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MessageAvatar senderAvatar = holder.avatar;
        if (senderAvatar != null) {
            senderAvatar.setAvatarUrl(userImage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
        senderAvatar.setVip(vip);
        senderAvatar.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The listener ignores its own view argument and always acts on the captured
                // avatar.
                View view2 = senderAvatar;
                // Ignore further taps until the view is re-enabled 500 ms later
                view2.setClickable(false);
                // Each tap gets a fresh MainScope, so the avatar callback runs on the main thread
                // after onClick has returned.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickCoroutine(senderAvatar, null, VoiceCallMessageModel.this));
                view2.postDelayed(new Runnable() {
                    public final void run() {
                        view2.setClickable(true);
                    }
                }, 500L);
            }
        });
        // String resource id for the call-state line. It starts at the default and is replaced
        // only for the four statuses matched below, so a null status or any other status keeps the
        // default.
        int stateTextId = 2131886264;
        ChatCallStatus chatCallStatus = status;
        if (chatCallStatus == null) {
            stateTextId = 2131886264;
        } else {
            switch (chatCallStatus) {
            case CallStatus_Received:
                stateTextId = 2131886262;
                break;
            case CallStatus_Refuse:
                stateTextId = 2131886263;
                break;
            case CallStatus_Arrears:
                stateTextId = 2131886245;
                break;
            case CallStatus_NetworkError:
                stateTextId = 2131886260;
            }
        }
        TextView title = holder.title;
        if (title != null) {
            title.setText(titleStr);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        TextView callState = holder.callState;
        if (callState != null) {
            // setText with an int loads the chosen string resource rather than printing the
            // number.
            callState.setText(stateTextId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callState");
            throw null;
        }
        View message = holder.message;
        if (message != null) {
            message.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    View view2 = message;
                    // Same 500 ms lockout as the avatar, here guarding the message body.
                    view2.setClickable(false);
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageClickCoroutine(message, null, VoiceCallMessageModel.this));
                    view2.postDelayed(new Runnable() {
                        public final void run() {
                            view2.setClickable(true);
                        }
                    }, 500L);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
    }

    /**
     * Caches the item's views. bindView runs on each inflated layout before any bind. Each lookup
     * throws at once if its id is missing, and the typed casts fail if the layout holds another
     * view type.
     */
    public static final class VoiceCallHolder extends EpoxyHolder {

        public View message;
        public TextView title;
        public TextView callState;
        public MessageAvatar avatar;

        @Override
        public void bindView(View view) {
            message = Objects.requireNonNull(view.findViewById(R.id.message), "itemView.findViewById(R.id.message)");
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            title = (TextView) findViewById;
            View findViewById2 = view.findViewById(2131363155);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.senderAvatar)");
            avatar = (MessageAvatar) findViewById2;
            View findViewById3 = view.findViewById(2131362112);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.callState)");
            callState = (TextView) findViewById3;
        }
    }

    @Override
    public final int getSentLayout() {
        // Distinct ids are returned for the sent and received forms; both layouts must contain the
        // four views that bindView looks up.
        return 2131558687;
    }

    @Override
    public final int getReceivedLayout() {
        return 2131558688;
    }
}
