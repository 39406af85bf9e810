/*
 * Epoxy model for one user card in a video list, whose bind copies the stored fields into the
 * views of a VideoItemViewHolder. When videoUrl is blank it shows a static avatar image; otherwise
 * it shows a looping CoverVideoPlayer with the avatar as its cover. The setters in
 * VideoItemEpoxyModel fill the fields before binding. bind also attaches an ActionClickListener to
 * the tap mask and a VideoCallClickListener to the call button. The indexes into properties passed
 * to getValue must follow the order defined in VideoItemViewHolder.
 */
package app.videolist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import app.list.EpoxyViewHolder;
import kotlin.text.StringsKt;
import app.userdetail.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import app.player.PlayerSettings;

import cn.jalvatra.android.widget.CoverVideoPlayer;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import android.view.SurfaceView;
import kotlin.reflect.KProperty;

public abstract class VideoItemBase extends EpoxyModelWithHolder<VideoItemViewHolder> {
    /**
     * setIndex writes the list index here, and bind hands it to the player. VideoScrollListener
     * compares the manager's play position with the visible positions.
     */
    public int videoPosition;
    public boolean onlineOrNot;
    public int ageInt;
    public Function0<Unit> videoCallListener;
    public Function0<Unit> coverClickListener;
    /**
     * The strings default to empty rather than null, so a model whose videoUrl was never set takes
     * the avatar branch of bind.
     */
    public String avatarUrl = "";
    public String videoUrl = "";
    public String nicknameStr = "";

    @Override
    public final void bind(final VideoItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final KProperty<Object>[] properties = VideoItemViewHolder.properties;
        ((View) viewHolder.clickMask.getValue(viewHolder, properties[6])).setOnClickListener(new ActionClickListener(10, this));
       ((View) viewHolder.onlineStateContainer.getValue(viewHolder, properties[0])).setVisibility(this.onlineOrNot ? View.VISIBLE : View.GONE);
       ((TextView) viewHolder.nicknameTextView.getValue(viewHolder, properties[1])).setText(this.nicknameStr);
                final TextView textView = (TextView) viewHolder.ageTextView.getValue(viewHolder, properties[2]);
        textView.setText(String.valueOf(this.ageInt));
        // An age of 0 or less hides the label even though its text is still set; for example,
        // ageInt 0 writes "0" and then sets the label to GONE.
        textView.setVisibility((this.ageInt > 0) ? View.VISIBLE : View.GONE);
                final ImageView imageView = (ImageView) viewHolder.videoCallBtn.getValue(viewHolder, properties[3]);
        // If the lookup yields no button, no call listener is attached. The same view serves as
        // both the clicked view and the anchor view.
        if (imageView != null) {
            imageView.setOnClickListener((View.OnClickListener)new VideoCallClickListener(imageView, imageView, this));
        }
        final EpoxyViewHolder.ViewBindingProperty avatarImage = viewHolder.avatarImage;
        ((ImageView) avatarImage.getValue(viewHolder, properties[5])).setVisibility(StringsKt.isBlank(this.videoUrl) ? View.VISIBLE : View.GONE);
        final EpoxyViewHolder.ViewBindingProperty videoPlayer = viewHolder.videoPlayer;
        ((CoverVideoPlayer) videoPlayer.getValue(viewHolder, properties[4])).setVisibility(!StringsKt.isBlank(this.videoUrl) ? View.VISIBLE : View.GONE);
        // This branch tests for blank, as the visibility above does.
        if (StringsKt.isBlank(this.videoUrl)) {
                        ((RequestBuilder) Glide.with((ImageView) avatarImage.getValue(viewHolder, properties[5])).load(this.avatarUrl).centerCrop())
                                .into((ImageView) avatarImage.getValue(viewHolder, properties[5]));
        }
        else {
            final CoverVideoPlayer player = (CoverVideoPlayer) videoPlayer.getValue(viewHolder, properties[4]);
            // Chooses SurfaceView rendering through the static PlayerSettings before this player
            // is set up.
            PlayerSettings.setRendererClass(SurfaceView.class);
            // The avatar URL doubles as the cover image of the video. It is recorded on the player
            // and loaded through the application context with center cropping.
            final String coverUrl = player.mCoverOriginUrl = this.avatarUrl;
            final RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(player.getContext().getApplicationContext()).load(coverUrl).centerCrop();
            final ImageView coverImage = player.mCoverImage;
            // A null mCoverImage raises Kotlin's exception for an uninitialized property, so the
            // throw after it is never reached.
            if (coverImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCoverImage");
                throw null;
            }
            request.into(coverImage);
            player.setUpLazy(this.videoUrl, true, null, null, "");
            player.setRotateViewAuto(false);
            player.setLockLand(false);
            // VideoScrollListener compares against this tag before releasing videos, so the two
            // strings must stay equal.
            player.setPlayTag("video_item_tag");
            player.setReleaseWhenLossAudio(false);
            player.setRotateWithSystem(false);
            player.setNeedShowWifiTip(false);
            player.setIsTouchWiget(false);
            player.setLooping(true);
            // The player gets this item's position, the same value that VideoScrollListener
            // compares with the visible range.
            player.setPlayPosition(this.videoPosition);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // Returns the layout resource that Epoxy inflates for this model.
        return 2131558722;
    }
}
