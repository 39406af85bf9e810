/*
 * Epoxy model for a voice-message row. Each setter records a mutation before writing, and Epoxy's
 * pre- and post-bind hooks then check that the model is unchanged since it was added. bind copies
 * the fields into the Holder views that bindView looked up. Click callbacks are captured at bind
 * time and wired only when non-null, and unbind removes them again. equals and hashCode cover the
 * data fields but treat callbacks only by presence, so a new lambda alone does not make the row
 * differ.
 */
package app.chat.voice;

import android.view.View;
import android.view.ViewParent;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.voice.VoiceIndex;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pub.fury.im.widget.MessageAvatar;
import pub.fury.im.widget.MessageVoiceText;

/**
 * Voice-message row built by chat.ui.ChatMessageRenderer: avatar, a bubble showing the duration,
 * an unread dot for received voices not yet played, and the playing state. Setters follow the
 * Epoxy "_" style (named after the attribute, run onMutation, return this).
 */
public class SendByCurrentUserModel_ extends MessageModelBase<SendByCurrentUserModel_.Holder>
        implements GeneratedModel<SendByCurrentUserModel_.Holder> {

    /**
     * Avatar URL handed to the avatar view on each bind.
     */
    public String userImage;
    public int duration;
    /**
     * All three callbacks are optional. When one is null, its view has no listener after bind.
     */
    public Function1<? super View, Unit> onAvatarClick;
    /**
     * Its Boolean result becomes the long-press return value, and null is read as not handled.
     */
    public Function1<? super View, Boolean> onLongClick;
    /**
     * When null, the unread dot stays hidden.
     */
    public VoiceIndex voiceParams;
    /**
     * Drives both the bubble's selected state and its 0.6 alpha.
     */
    public boolean isPlaying;
    public Function0<Unit> onMessageClick;

    @Override
    public boolean isSentByCurrentUser() {
        return sentByCurrentUser;
    }

    @Override
    public int getSentLayout() {
        return R.layout.voice_message_model_2;
    }

    @Override
    public int getReceivedLayout() {
        return R.layout.voice_message_model;
    }

    @Override
    public void bind(Holder holder) {
        holder.senderAvatar.setAvatarUrl(userImage);
        holder.senderAvatar.setVip(vip);
        // Copied to a final local so the listener runs the callback that was set at bind time. A
        // later setter call takes effect only after a rebind.
        final Function1<? super View, Unit> avatarClick = onAvatarClick;
        // A null callback installs a null listener, which also drops any listener left on a
        // recycled view.
        holder.senderAvatar.setOnClickListener(avatarClick == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarClick.invoke(v);
            }
        });
        MessageVoiceText message = holder.message;
        // side is 1 for sent and 0 for received. side, duration and isSelf are all set before
        // refresh, so it draws with this bind's values.
        message.side = sentByCurrentUser ? 1 : 0;
        message.duration = duration;
        message.isSelf = sentByCurrentUser;
        message.refresh();
        message.setSelected(isPlaying);
        // A playing bubble is drawn slightly faded so the row currently playing stands out.
        message.setAlpha(isPlaying ? 0.6f : 1f);
        final Function0<Unit> messageClick = onMessageClick;
        message.setOnClickListener(messageClick == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageClick.invoke();
            }
        });
        final Function1<? super View, Boolean> longClick = onLongClick;
        message.setOnLongClickListener(longClick == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Boolean handled = longClick.invoke(v);
                // A null result counts as false, so the press is not consumed.
                return handled != null && handled;
            }
        });
        // The unread dot shows only on received voices that were never played.
        boolean unread = !sentByCurrentUser && voiceParams != null && !voiceParams.isVoiceEnabled();
        holder.badge.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbind(Holder holder) {
        // Only listeners are cleared here. Text, alpha and badge are left as they are and
        // rewritten by the next bind.
        holder.senderAvatar.setOnClickListener(null);
        holder.message.setOnClickListener(null);
        holder.message.setOnLongClickListener(null);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder, int position) {
        // Goes through Epoxy's validation, which fails if the model's state differs from what was
        // recorded when it was added. The position goes into the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Narrows the return type so id can sit in a setter chain.
     */
    @Override
    public SendByCurrentUserModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Writes the inherited sentByCurrentUser field, which picks the bubble side and hides the
     * unread dot.
     */
    public SendByCurrentUserModel_ isSendByCurrentUser(boolean sendByCurrentUser) {
        onMutation();
        this.sentByCurrentUser = sendByCurrentUser;
        return this;
    }

    public SendByCurrentUserModel_ userImage(String userImage) {
        onMutation();
        this.userImage = userImage;
        return this;
    }

    public SendByCurrentUserModel_ duration(int duration) {
        onMutation();
        this.duration = duration;
        return this;
    }

    public SendByCurrentUserModel_ vip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public SendByCurrentUserModel_ onAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public SendByCurrentUserModel_ onLongClick(Function1<? super View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public SendByCurrentUserModel_ voiceParams(VoiceIndex voiceParams) {
        onMutation();
        this.voiceParams = voiceParams;
        return this;
    }

    public SendByCurrentUserModel_ isPlaying(boolean isPlaying) {
        onMutation();
        this.isPlaying = isPlaying;
        return this;
    }

    public SendByCurrentUserModel_ onMessageClick(Function0<Unit> onMessageClick) {
        onMutation();
        this.onMessageClick = onMessageClick;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendByCurrentUserModel_) || !super.equals(obj)) {
            return false;
        }
        SendByCurrentUserModel_ that = (SendByCurrentUserModel_) obj;
        if (sentByCurrentUser != that.sentByCurrentUser || vip != that.vip
                || duration != that.duration || isPlaying != that.isPlaying) {
            return false;
        }
        if (userImage == null ? that.userImage != null : !userImage.equals(that.userImage)) {
            return false;
        }
        if (voiceParams == null ? that.voiceParams != null : !voiceParams.equals(that.voiceParams)) {
            return false;
        }
        // Callbacks compare only as null or non-null. Two models holding different non-null
        // lambdas are equal, so Epoxy does not rebind for that change alone.
        return (onAvatarClick == null) == (that.onAvatarClick == null)
                && (onLongClick == null) == (that.onLongClick == null)
                && (onMessageClick == null) == (that.onMessageClick == null);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, with each step computing 31 * result + value. Example:
        // with super hash h, both flags false and duration 5, the steps give 31h, then 961h, then
        // 29791h + 5. int overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (sentByCurrentUser ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + duration;
        result = 31 * result + (isPlaying ? 1 : 0);
        result = 31 * result + (userImage != null ? userImage.hashCode() : 0);
        result = 31 * result + (voiceParams != null ? voiceParams.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? 1 : 0);
        result = 31 * result + (onLongClick != null ? 1 : 0);
        result = 31 * result + (onMessageClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Callbacks are left out.
        return "SendByCurrentUserModel_{sentByCurrentUser=" + sentByCurrentUser + ", vip=" + vip
                + ", userImage=" + userImage + ", duration=" + duration + ", isPlaying=" + isPlaying
                + ", voiceParams=" + voiceParams + "}" + super.toString();
    }

    /** Views of voice_message_model / voice_message_model_2. */
    public static class Holder extends EpoxyHolder {
        public MessageAvatar senderAvatar;
        public MessageVoiceText message;
        public View badge;

        @Override
        protected void bindView(View itemView) {
            // The views are looked up once per holder. An id missing from the layout leaves its
            // field null.
            senderAvatar = itemView.findViewById(R.id.sender_avatar);
            message = itemView.findViewById(R.id.message);
            badge = itemView.findViewById(R.id.badge);
        }
    }
}
