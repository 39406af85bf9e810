/*
 * Holds the views of one feed row so an Epoxy model can reach them without looking them up again.
 * bindView fills every field once from the inflated row by resource id. Each getter hands its view
 * back under the name the models use, and throws UninitializedPropertyAccessException while the
 * field is still null, either because bindView has not run or because the layout lacks that id.
 * The fields are public and the getters read them on every call, so writing a field later changes
 * what its getter returns.
 */
package app.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.widget.grid.ImageGrid;

import com.airbnb.epoxy.EpoxyHolder;
import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FeedThumbUpHolder
        extends EpoxyHolder {

    public TextView content;

    public ImageView avatar;

    public TextView username;

    public ImageGrid imageFlow;

    public TextView thumbUpCount;

    public ImageView thumbUpIcon;

    /**
     * Looked up under the timeAndViewCountsText id and exposed as getReleaseTimeAndViewCount.
     */
    public TextView timeAndViewCounts;

    public ImageView authIcon;

    public ImageView vipIcon;

    public ImageView sexIcon;

    /**
     * Looked up under the sayhiToChatSvgaImage id and exposed as getSayhiBtn.
     */
    public SVGAImageView sayhiToChatSvga;

    public TextView basicInfo;

    /**
     * Assigned from the id more; findViewById is generic, so a view of another type at that id
     * fails with ClassCastException at the assignment.
     */
    public Button moreButton;

    /**
     * The view getThumbUpBtn returns, so a click target set through that getter lands on this
     * container and not on thumbUpIcon.
     */
    public View thumbUpContainer;

    @Override
    public final void bindView(View itemView) {
        // A lookup returns null when the id is missing from the row layout, and nothing checks for
        // it here, so the miss only shows up later as the getter's exception.
        content = itemView.findViewById(R.id.content);
        username = itemView.findViewById(R.id.username);
        avatar = itemView.findViewById(R.id.avatar);
        imageFlow = itemView.findViewById(R.id.imageFlow);
        thumbUpCount = itemView.findViewById(R.id.thumbUpCount);
        thumbUpIcon = itemView.findViewById(R.id.thumbUpIcon);
        timeAndViewCounts = itemView.findViewById(R.id.timeAndViewCountsText);
        authIcon = itemView.findViewById(R.id.authIconImage);
        vipIcon = itemView.findViewById(R.id.vipIconImage);
        sayhiToChatSvga = itemView.findViewById(R.id.sayhiToChatSvgaImage);
        moreButton = itemView.findViewById(R.id.more);
        sexIcon = itemView.findViewById(R.id.sexIconImage);
        basicInfo = itemView.findViewById(R.id.basicInfoTextView);

        thumbUpContainer = itemView.findViewById(R.id.thumbUpContainer);
    }

    public final SVGAImageView getSayhiBtn() {
        SVGAImageView btn = sayhiToChatSvga;
        if (btn == null) {
            // Throws UninitializedPropertyAccessException naming sayhiBtn. The throw null after it
            // only ends the branch for Java, which cannot see that the call never returns.
            Intrinsics.throwUninitializedPropertyAccessException("sayhiBtn");
            throw null;
        }
        return btn;
    }

    // The row's views under the names the feed models read; like getSayhiBtn, each throws when unset.

    public final TextView getContentTextView() {
        TextView view = content;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        return view;
    }

    public final TextView getNicknameTextView() {
        TextView view = username;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        return view;
    }

    public final ImageView getAvatarImageView() {
        ImageView view = avatar;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        return view;
    }

    public final TextView getReleaseTimeAndViewCount() {
        TextView view = timeAndViewCounts;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("releaseTimeAndViewCount");
            throw null;
        }
        return view;
    }

    public final ImageView getThumbUpIcon() {
        ImageView view = thumbUpIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbUpIcon");
            throw null;
        }
        return view;
    }

    public final TextView getThumbUpNumberTextView() {
        TextView view = thumbUpCount;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbUpNumberTextView");
            throw null;
        }
        return view;
    }

    /**
     * Exposes thumbUpContainer rather than thumbUpIcon, so callers using this name attach to the
     * whole container.
     */
    public final View getThumbUpBtn() {
        View view = thumbUpContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbUpBtn");
            throw null;
        }
        return view;
    }

    public final Button getMoreBtn() {
        Button view = moreButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moreBtn");
            throw null;
        }
        return view;
    }

    public final ImageView getVipIcon() {
        ImageView view = vipIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipIcon");
            throw null;
        }
        return view;
    }

    public final ImageView getHumanAuthIcon() {
        ImageView view = authIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("humanAuthIcon");
            throw null;
        }
        return view;
    }

    public final ImageView getSexImage() {
        ImageView view = sexIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sexImage");
            throw null;
        }
        return view;
    }

    public final TextView getBasicInfoTextView() {
        TextView view = basicInfo;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        return view;
    }

    public final ImageGrid getImageFlow() {
        ImageGrid view = imageFlow;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageFlow");
            throw null;
        }
        return view;
    }
}
