/*
 * Caches the child views of one call-record row so binding code can reach them without repeated
 * lookups. bindView stores the row view and finds each child once by id, and every getter returns
 * its field unchanged. Each lookup is null-checked, so a row layout missing any of the eleven
 * child ids throws at bind time instead of failing later when a getter's result is used. Until
 * bindView runs, every field and getter is null.
 */
package app.callrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyHolder;
import com.mobile.auth.R;

/**
 * Epoxy hands the row's root view to bindView; the fields are plain public references that are
 * filled in there.
 */
public final class CallRecordViewHolder extends EpoxyHolder {
    public ImageView headerImage;
    public TextView nickname;
    public TextView time;
    public TextView callDuration;
    public ImageView recallVideoButton;
    public ImageView recallVoiceButton;
    public TextView callState;
    public ImageView vipTag;
    public ImageView diamondTag;
    public ImageView onlineState;
    public ImageView busyState;
    public View itemView;

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The root view is kept whole so getItemView can expose the entire row, for example as a
        // click target.
        this.itemView = itemView;
        View headerImage = itemView.findViewById(R.id.headerImage);
        // Throws if the layout lacks this id; the same check guards each lookup below, in the
        // order written.
        Intrinsics.checkNotNullExpressionValue(headerImage, "itemView.findViewById(R.id.headerImage)");
        this.headerImage = (ImageView) headerImage;
        View nickname = itemView.findViewById(R.id.nickname);
        Intrinsics.checkNotNullExpressionValue(nickname, "itemView.findViewById(R.id.nickname)");
        this.nickname = (TextView) nickname;
        View time = itemView.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(time, "itemView.findViewById(R.id.time)");
        this.time = (TextView) time;
        View callDuration = itemView.findViewById(R.id.callDuration);
        Intrinsics.checkNotNullExpressionValue(callDuration, "itemView.findViewById(R.id.callDuration)");
        this.callDuration = (TextView) callDuration;
        // The layout id is recallVideo while the field is recallVideoButton; the same naming gap
        // applies to recallVoice below.
        View recallVideoButton = itemView.findViewById(R.id.recallVideo);
        Intrinsics.checkNotNullExpressionValue(recallVideoButton, "itemView.findViewById(R.id.recallVideo)");
        this.recallVideoButton = (ImageView) recallVideoButton;
        View recallVoiceButton = itemView.findViewById(R.id.recallVoice);
        Intrinsics.checkNotNullExpressionValue(recallVoiceButton, "itemView.findViewById(R.id.recallVoice)");
        this.recallVoiceButton = (ImageView) recallVoiceButton;
        View callState = itemView.findViewById(R.id.callState);
        Intrinsics.checkNotNullExpressionValue(callState, "itemView.findViewById(R.id.callState)");
        this.callState = (TextView) callState;
        View onlineState = itemView.findViewById(R.id.onlineState);
        Intrinsics.checkNotNullExpressionValue(onlineState, "itemView.findViewById(R.id.onlineState)");
        this.onlineState = (ImageView) onlineState;
        View busyState = itemView.findViewById(R.id.busyState);
        Intrinsics.checkNotNullExpressionValue(busyState, "itemView.findViewById(R.id.busyState)");
        this.busyState = (ImageView) busyState;
        View vipTag = itemView.findViewById(R.id.vipTag);
        Intrinsics.checkNotNullExpressionValue(vipTag, "itemView.findViewById(R.id.vipTag)");
        this.vipTag = (ImageView) vipTag;
        View diamondTag = itemView.findViewById(R.id.diamondTag);
        Intrinsics.checkNotNullExpressionValue(diamondTag, "itemView.findViewById(R.id.diamondTag)");
        this.diamondTag = (ImageView) diamondTag;
    }

    // The row's views under the names CallRecordModel binds them by.

    public final ImageView getHeaderImage() {
        return headerImage;
    }

    public final TextView getNameTextView() {
        return nickname;
    }

    public final TextView getTimeTextView() {
        return time;
    }

    public final TextView getDurationTextView() {
        return callDuration;
    }

    public final ImageView getVideoRecallBtn() {
        return recallVideoButton;
    }

    public final ImageView getVoiceRecallBtn() {
        return recallVoiceButton;
    }

    public final TextView getCallStatusTextView() {
        return callState;
    }

    public final ImageView getVipTag() {
        return vipTag;
    }

    public final ImageView getDiamondTag() {
        return diamondTag;
    }

    public final ImageView getOnlineStatusImage() {
        return onlineState;
    }

    public final ImageView getBusyStatusImage() {
        return busyState;
    }

    /**
     * Returns null until bindView has run on this holder.
     */
    public final View getItemView() {
        return itemView;
    }
}
