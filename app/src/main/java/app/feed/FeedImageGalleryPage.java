/*
 * Gallery page for a feed post's images that adds back, gift, chat and like buttons on top of
 * GalleryFragment. Each setting comes from the fragment arguments through a Lazy whose provider
 * reads requireArguments() once and caches the value, with 0 or false when a key is missing.
 * onViewCreated uses userId to decide whether the gift/chat container shows at all and
 * can_start_chat to show exactly one of gift or chat. It uses feed_id to decide whether the like
 * button shows. The back button's throttled listener leads through FeedToolbarClickAction to
 * clearHistory, which publishes pendingResult.
 */
package app.feed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.media.GalleryFragment;
import app.permission.DateUtils;

import cn.jalvatra.android.R;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.material.button.MaterialButton;
import kotlin.Pair;

public final class FeedImageGalleryPage extends GalleryFragment
{

    public static final int DEFAULT_INDEX = 0;


    /**
     * Resolved on the first getUserId() call. requireArguments() throws if the fragment has no
     * arguments, so none of these lazies may be read before arguments are set.
     */
    public final Lazy userId$delegate = LazyKt.lazy(new UserIdProvider());

    public final Lazy thumbCount$delegate = LazyKt.lazy(new ThumbCountProvider());

    public final Lazy feedId$delegate = LazyKt.lazy(new FeedIdProvider());

    /**
     * Snapshot of already_thumb_up taken in onViewCreated. The like icon is chosen from the same
     * lazy, so both start from the same value.
     */
    public boolean alreadyThumbUp;

    public final Lazy alreadyThumbUpLazy = LazyKt.lazy(new AlreadyThumbUpProvider());

    public final Lazy canStartChatLazy = LazyKt.lazy(new CanStartChatProvider());

    /**
     * Value handed to publishResult when the back button reaches clearHistory. It is null until
     * assigned.
     */
    public Pair<Boolean, Boolean> pendingResult;

    public final int layoutId = R.layout.page_feed_gallery;

    public final long getUserId() { return ((Number) this.userId$delegate.getValue()).longValue(); }

    public final long getFeedId() { return ((Number) this.feedId$delegate.getValue()).longValue(); }

    /** The hosting activity (requireActivity), as the gift button's click listener asks for it. */
    public final androidx.fragment.app.FragmentActivity T() { return requireActivity(); }

    /**
     * Reached from the back button through FeedToolbarClickListener and FeedToolbarClickAction. It
     * passes the current pendingResult, possibly null, to publishResult.
     */
    @Override
    public final void clearHistory() { publishResult(this.pendingResult); }

    /** The like count the page was opened with ("thumbCount" argument, 0 when missing). */
    @SuppressWarnings("unchecked")
    public final Lazy<Long> getThumbCount() { return (Lazy<Long>) this.thumbCount$delegate; }

    @Override
    public final int getLayoutId() { return this.layoutId; }

    @Override
    public final void initBackButton() {
        // The back button is looked up by raw id. If findView returns null, no listener is
        // attached.
        ImageView backButton = (ImageView) findView(this, 2131362175);
        if (backButton != null) {
            // The same view is passed as both the throttled view and the clicked view, so the back
            // button itself is disabled for 500 ms after each tap.
            backButton.setOnClickListener(new FeedToolbarClickListener(backButton, backButton, this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.alreadyThumbUp = (Boolean) this.alreadyThumbUpLazy.getValue();
        // A non-positive userId, including the 0 default for a missing argument, hides the whole
        // action container (8 is View.GONE).
        if (this.getUserId() <= 0L) {
            FrameLayout actionBtnContainer = (FrameLayout) findView(this, R.id.action_btn_container);
            Intrinsics.checkNotNullExpressionValue(actionBtnContainer, "actionBtnContainer");
            actionBtnContainer.setVisibility(8);
        } else {
            FrameLayout actionBtnContainer = (FrameLayout) findView(this, R.id.action_btn_container);
            Intrinsics.checkNotNullExpressionValue(actionBtnContainer, "actionBtnContainer");
            actionBtnContainer.setVisibility(0);
            MaterialButton giftBtn = (MaterialButton) findView(this, R.id.gift_btn);
            Intrinsics.checkNotNullExpressionValue(giftBtn, "initActionBtns$lambda$5");
            // Gift and chat exclude each other. With can_start_chat true only chat shows (0 is
            // View.VISIBLE); with it false or missing only gift shows.
            giftBtn.setVisibility(!((Boolean) this.canStartChatLazy.getValue()).booleanValue() ? 0 : 8);
            giftBtn.setOnClickListener(new FeedGalleryClickListener(giftBtn, giftBtn, this));
            MaterialButton chatBtn = (MaterialButton) findView(this, R.id.chat_btn);
            Intrinsics.checkNotNullExpressionValue(chatBtn, "initActionBtns$lambda$7");
            chatBtn.setVisibility(((Boolean) this.canStartChatLazy.getValue()).booleanValue() ? 0 : 8);
            chatBtn.setOnClickListener(new ActionButtonClickListener(chatBtn, chatBtn, this));
        }
        // Liking needs a feed id. A missing or non-positive feed_id hides the like button
        // entirely, and no listener or count is set on it.
        if (this.getFeedId() <= 0L) {
            MaterialButton thumbUpBtn = (MaterialButton) findView(this, R.id.thumb_up_btn);
            Intrinsics.checkNotNullExpressionValue(thumbUpBtn, "thumbUpBtn");
            thumbUpBtn.setVisibility(8);
        } else {
            MaterialButton thumbUpBtn = (MaterialButton) findView(this, R.id.thumb_up_btn);
            Intrinsics.checkNotNullExpressionValue(thumbUpBtn, "thumbUpBtn");
            thumbUpBtn.setVisibility(0);
            MaterialButton thumbUpButton = (MaterialButton) findView(this, R.id.thumb_up_btn);
            boolean thumbedUp = (Boolean) this.alreadyThumbUpLazy.getValue();
            Resources resources = this.getResources();
            // The filled icon is used when the page opened already liked, the outline icon
            // otherwise. The count text is thumbCount formatted by DateUtils.formatCompactCount,
            // with 0 when the argument is missing.
            int iconRes = thumbedUp ? R.drawable.ic_thumbup_filled_24dp : R.drawable.ic_thumbup_mt_24dp;
            thumbUpButton.setIcon(ResourcesCompat.getDrawable(resources, iconRes, null));
            thumbUpButton.setText(DateUtils.formatCompactCount(((Number) this.thumbCount$delegate.getValue()).longValue()));
            thumbUpButton.setOnClickListener(new ThrottledThumbUpClick(thumbUpButton, thumbUpButton, this));
        }
    }

    /**
     * Each provider below is the initializer for one Lazy field. It runs once, on the first
     * getValue(), and reads one argument key with its default.
     */
    private final class UserIdProvider extends Lambda implements Function0 {
        UserIdProvider() { super(0); }

        @Override
        public final Object invoke() { return FeedImageGalleryPage.this.requireArguments().getLong("userId", 0L); }
    }

    private final class ThumbCountProvider extends Lambda implements Function0 {
        ThumbCountProvider() { super(0); }

        @Override
        public final Object invoke() { return FeedImageGalleryPage.this.requireArguments().getLong("thumbCount", 0L); }
    }

    private final class FeedIdProvider extends Lambda implements Function0 {
        FeedIdProvider() { super(0); }

        @Override
        public final Object invoke() { return FeedImageGalleryPage.this.requireArguments().getLong("feed_id", 0L); }
    }

    private final class AlreadyThumbUpProvider extends Lambda implements Function0 {
        AlreadyThumbUpProvider() { super(0); }

        @Override
        public final Object invoke() { return FeedImageGalleryPage.this.requireArguments().getBoolean("already_thumb_up", false); }
    }

    private final class CanStartChatProvider extends Lambda implements Function0 {
        CanStartChatProvider() { super(0); }

        @Override
        public final Object invoke() { return FeedImageGalleryPage.this.requireArguments().getBoolean("can_start_chat", false); }
    }
}
