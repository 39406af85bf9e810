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

/**
 * Holder for a feed row. Every field is null until a() runs.
 */
public final class FeedThumbUpHolder
        extends EpoxyHolder {

    public TextView content;

    public ImageView avatar;

    public TextView username;

    public ImageGrid imageFlow;

    public TextView thumbUpCount;

    public ImageView thumbUpIcon;

    public TextView timeAndViewCounts;

    public ImageView authIcon;

    public ImageView vipIcon;

    public ImageView sexIcon;

    public SVGAImageView sayhiToChatSvga;

    public TextView basicInfo;

    public Button moreButton;

    public View thumbUpContainer;

    /**
     * Looks up every view once. An id missing from the inflated layout leaves its field null.
     */
    @Override
    public final void a(View itemView) {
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

    /**
     * Never returns null. If the field is unset, this throws instead, so call it only after a()
     * and with a layout that has the view.
     */
    public final SVGAImageView getSayhiBtn() {
        SVGAImageView btn = sayhiToChatSvga;
        if (btn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayhiBtn");
            throw null;
        }
        return btn;
    }
}
