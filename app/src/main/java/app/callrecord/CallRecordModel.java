/*
 * Describes one call-history row as an Epoxy model: public fields hold the values to show and
 * three optional callbacks, and bind copies them into a CallRecordViewHolder. Besides setting
 * text, bind starts a circular-cropped image load, shows or hides tags and status icons from
 * boolean flags, shows one of two recall buttons, and sets four click listeners that each ignore
 * repeat taps for 500 ms.
 */
package app.callrecord;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import utils.CoroutineUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class CallRecordModel extends EpoxyModelWithHolder<CallRecordViewHolder> {
    /**
     * Chooses the recall button bind shows: true shows the video button and hides the voice one,
     * false does the reverse.
     */
    public boolean videoCall;
    public String headerImageUrl = "";
    public String name = "";
    public String durationDesc = "";
    public String time = "";
    /**
     * An empty value hides the status text in bind; it must not be null, because bind calls
     * length() on it.
     */
    public String callStatusStr = "";
    public boolean online;
    public boolean busy;
    public boolean vip;
    public boolean diamond;

    /**
     * Each callback may be null, and then a tap does nothing except briefly disabling the view.
     */
    public Function0<Unit> onItemClick;
    /**
     * Both recall buttons call this one callback, so the handler cannot tell which button was
     * tapped; it has only videoCall to go on.
     */
    public Function0<Unit> onRecallClick;
    public Function0<Unit> onHeaderClick;

    @Override
    public final int getDefaultLayout() {
        // layout resource of a call record item
        return 2131558623;
    }

    @Override
    public final void bind(CallRecordViewHolder holder) {
        holder.getNameTextView().setText(name);
        holder.getTimeTextView().setText(time);
        holder.getDurationTextView().setText(durationDesc);
        ((RequestBuilder<Drawable>) Glide.with(holder.getHeaderImage())
                .load(headerImageUrl)
                .circleCrop())
                .into(holder.getHeaderImage());
        holder.getVipTag().setVisibility(vip ? View.VISIBLE : View.GONE);
        holder.getDiamondTag().setVisibility(diamond ? View.VISIBLE : View.GONE);
        ImageView headerImageView = holder.getHeaderImage();
        ImageView videoRecallBtnImageView = holder.getVideoRecallBtn();
        ImageView voiceRecallBtnImageView = holder.getVoiceRecallBtn();
        // Listeners are set again on every bind, so a tap reads the callback fields of the model
        // most recently bound to this recycled holder.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning clickability off first drops repeat taps until the delayed post below
                // turns it back on 500 ms later, so a double tap fires once.
                v.setClickable(false);
                // The callback runs in a coroutine on the dispatcher from
                // CoroutineUtils.getMainDispatcher, not directly in onClick, and the null check
                // runs inside that coroutine.
                BuildersKt.launch(CoroutineUtils.getMainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (in, out) -> {
                    if (onItemClick != null) {
                        onItemClick.invoke();
                    }
                    return Unit.INSTANCE;
                });
                v.postDelayed(() -> v.setClickable(true), 500);
            }
        });

        headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setClickable(false);
                BuildersKt.launch(CoroutineUtils.getMainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (in, out) -> {
                    if (onHeaderClick != null) {
                        onHeaderClick.invoke();
                    }
                    return Unit.INSTANCE;
                });
                v.postDelayed(() -> v.setClickable(true), 500);
            }
        });

        videoRecallBtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setClickable(false);
                BuildersKt.launch(CoroutineUtils.getMainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (in, out) -> {
                    if (onRecallClick != null) {
                        onRecallClick.invoke();
                    }
                    return Unit.INSTANCE;
                });
                v.postDelayed(() -> v.setClickable(true), 500);
            }
        });

        voiceRecallBtnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setClickable(false);
                BuildersKt.launch(CoroutineUtils.getMainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (in, out) -> {
                    if (onRecallClick != null) {
                        onRecallClick.invoke();
                    }
                    return Unit.INSTANCE;
                });
                v.postDelayed(() -> v.setClickable(true), 500);
            }
        });

        // Exactly one recall button is visible for any value of videoCall.
        holder.getVideoRecallBtn().setVisibility(videoCall ? View.VISIBLE : View.GONE);
        holder.getVoiceRecallBtn().setVisibility(videoCall ? View.GONE : View.VISIBLE);
        holder.getCallStatusTextView().setText(callStatusStr);
        holder.getCallStatusTextView().setVisibility(callStatusStr.length() > 0 ? View.VISIBLE : View.GONE);
        holder.getOnlineStatusImage().setVisibility(online ? View.VISIBLE : View.GONE);
        holder.getBusyStatusImage().setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
