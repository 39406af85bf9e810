/*
 * Shows the avatar of the first chat with unread messages in an ImageView, or hides the view. If a
 * chat qualifies and muted is false, the view fades in when needed and Glide loads the avatar
 * circle-cropped with a cross-fade. Otherwise a visible view fades out. The fade callbacks set
 * visibility, so the view is VISIBLE while fading in and GONE once fading out ends.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.chat.Chat;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class UnreadAvatarUpdater extends Lambda<Unit> implements Function1<ImageView, Unit> {
    /**
     * Scanned in order. Only the first chat whose unread total is above zero is used, for example
     * the second of three when only the second and third have unread messages.
     */
    public final List<Chat> chats;
    public final boolean muted;

    @Override
    public final Unit invoke(ImageView it) {
        if (it != null) {
            Chat unreadChat = null;
            List<Chat> chats = this.chats;
            // A null list behaves like a list with no unread chats, so a shown view fades out.
            if (chats != null) {
                // First chat that still has unread messages
                for (Chat chat : chats) {
                    if (chat.getUnreadTotal() > 0L) {
                        unreadChat = chat;
                        break;
                    }
                }
            }
            if (!this.muted && unreadChat != null) {
                // The fade-in runs only when the view is not already visible, so it is not
                // replayed on every update. The avatar itself is reloaded on each call.
                if (it.getVisibility() != 0) {
                    YoYo.with(Techniques.FadeIn).repeat(0).onStart(new VisibilityStartCallback(it, 0)).duration(200L).playOn(it);
                }
                // A 300 ms cross-fade with setCrossFadeEnabled(true), so the old avatar fades out
                // while the new one fades in.
                DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(it)
                        .load(unreadChat.getUser().getAvatarUrl()).transform(new CircleCrop());
                DrawableTransitionOptions options = new DrawableTransitionOptions();
                options.crossFade(crossFade);
                request.transition(options).into(it);
            } else if (it.getVisibility() == 0) {
                YoYo.with(Techniques.FadeOut).repeat(0).onEnd(new VisibilityEndCallback(it, 0)).duration(200L).playOn(it);
            }
        }
        return Unit.INSTANCE;
    }

    public UnreadAvatarUpdater(ArrayList<Chat> chats, boolean muted) {
        super(1);
        this.chats = chats;
        this.muted = muted;
    }
}
