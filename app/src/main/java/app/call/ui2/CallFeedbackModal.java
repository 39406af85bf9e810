/*
 * Bottom sheet shown after a call: it shows the other user's avatar, name and call duration, and
 * lays out each reason from its arguments as a tappable text chip in a flow layout. Argument
 * values are read lazily from the arguments bundle on first use. The one piece of shared state is
 * selectedReasonView: ReasonSelectContinuation writes it when a chip is tapped, SendContinuation
 * reads its text when submit_button is pressed, and onDestroyView clears it. The stay_button leads
 * through SubmitClickListener to publishResult(null), and the submit_button leads through
 * SendClickListener to the reason check and the send.
 */
package app.call.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseRouterBottomSheet;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.permission.DateUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import androidx.core.content.res.ResourcesCompat;

public final class CallFeedbackModal extends BaseRouterBottomSheet implements ViewLookup {

    /**
     * The "userInfo" parcelable, or null when there are no arguments or the key is absent.
     */
    public final Lazy userInfo;
    /**
     * Value of the "duration" int argument, later formatted by DateUtils.formatClock; 0 when there
     * are no arguments or the key is missing.
     */
    public final Lazy durationSeconds;
    /**
     * "chat_id" and "message_id" long arguments; each is 0L when arguments are missing.
     */
    public final Lazy<Long> chatId;
    public final Lazy<Long> messageId;
    /**
     * Reason labels from the "reasons" string list, taken as a new list; empty when arguments or
     * the key are missing, in which case no chips are built.
     */
    public final Lazy reasons;
    /**
     * Chip currently chosen, or null before any tap; set only on the main thread by
     * ReasonSelectContinuation.
     */
    public TextView selectedReasonView;
    public final int layoutRes = R.layout.fragment_call_feedback;
    /**
     * Caches view lookups made through findView.
     */
    public final ViewCache viewFinder = new ViewCache();

    public CallFeedbackModal() {
        // Each local Lambda below is the initializer handed to LazyKt.lazy, which runs it once at
        // the first getValue, so the bundle is looked up at first use rather than in the
        // constructor.
        final class UserInfoArgument extends Lambda implements Function0 {
            UserInfoArgument() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle args = CallFeedbackModal.this.getArguments();
                return args != null ? (UserInfo) args.getParcelable("userInfo") : null;
            }
        }
        userInfo = LazyKt.lazy(new UserInfoArgument());
        final class DurationArgument extends Lambda implements Function0 {
            DurationArgument() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle bundle = CallFeedbackModal.this.getArguments();
                // Bundle.getInt returns 0 for a missing key, so a present bundle without
                // "duration" also yields 0.
                return Integer.valueOf(bundle != null ? bundle.getInt("duration") : 0);
            }
        }
        durationSeconds = LazyKt.lazy(new DurationArgument());
        final class ChatIdArgument extends Lambda implements Function0 {
            ChatIdArgument() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle bundle = CallFeedbackModal.this.getArguments();
                return Long.valueOf(bundle != null ? bundle.getLong("chat_id") : 0L);
            }
        }
        chatId = LazyKt.lazy(new ChatIdArgument());
        final class MessageIdArgument extends Lambda implements Function0 {
            MessageIdArgument() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle bundle = CallFeedbackModal.this.getArguments();
                return Long.valueOf(bundle != null ? bundle.getLong("message_id") : 0L);
            }
        }
        messageId = LazyKt.lazy(new MessageIdArgument());
        final class ReasonsArgument extends Lambda implements Function0 {
            ReasonsArgument() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle bundle = CallFeedbackModal.this.getArguments();
                if (bundle != null) {
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("reasons");
                    if (stringArrayList != null) {
                        // The list is copied, so later changes to the bundle's ArrayList do not
                        // reach the chips.
                        return CollectionsKt.toList(stringArrayList);
                    }
                }
                return CollectionsKt.emptyList();
            }
        }
        reasons = LazyKt.lazy(new ReasonsArgument());
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public final void onDestroyView() {
        // The chip belongs to the view hierarchy being torn down; clearing it keeps a recreated
        // view from reading a stale chip and lets the old views be released.
        this.selectedReasonView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Lazy lazy = this.userInfo;
        UserInfo userInfo = (UserInfo) lazy.getValue();
        // A missing user or avatar URL falls back to an empty string, so the blank check below
        // hides the avatar and skips Glide.
        if (userInfo == null || (str = userInfo.getAvatarUrl()) == null) {
            str = "";
        }
        ImageView imageView = (ImageView) this.findView(this, R.id.avatar_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "avatarImage");
        // 0 is VISIBLE and 8 is GONE.
        imageView.setVisibility(!kotlin.text.StringsKt.isBlank(str) ? 0 : 8);
        if (!kotlin.text.StringsKt.isBlank(str)) {
            ((RequestBuilder) Glide.with(this).load(str).transform(new CenterCrop(), new CircleCrop())).into((ImageView) this.findView(this, R.id.avatar_image));
        }
        TextView textView = (TextView) this.findView(this, R.id.name_text);
        UserInfo userInfo2 = (UserInfo) lazy.getValue();
        // A null user sets null text, which leaves the name empty.
        textView.setText(userInfo2 != null ? userInfo2.getNickname() : null);
        TextView textView2 = (TextView) this.findView(this, R.id.duration_text);
        SimpleDateFormat simpleDateFormat = DateUtils.fullDateFormat;
        // The duration is turned into clock text by DateUtils.formatClock and put into the
        // call_ui_duration string.
        textView2.setText(getString(R.string.call_ui_duration, DateUtils.formatClock(((Number) this.durationSeconds.getValue()).intValue())));
        // One chip per reason in list order; duplicate labels give separate chips, and selection
        // tracks the chip view, not its text.
        Iterator it = ((List) this.reasons.getValue()).iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            TextView textView3 = new TextView(requireContext());
            textView3.setBackgroundResource(R.drawable.reason_view_unselect_background);
            // 17 is Gravity.CENTER, centering the label both ways.
            textView3.setGravity(17);
            textView3.setTextSize(14.0f);
            textView3.setTextColor(ResourcesCompat.getColor(textView3.getContext().getResources(), R.color.text_hint_inverse, textView3.getContext().getTheme()));
            textView3.setText(str2);
            // The same chip is passed as both views, so the tapped chip is both debounced and
            // selected.
            textView3.setOnClickListener(new ReasonClickListener(textView3, textView3, this));
            ((FlowLayout) this.findView(this, R.id.feedback_grid_view)).addView(textView3);
        }
        MaterialButton materialButton = (MaterialButton) this.findView(this, R.id.stay_button);
        // Each button is wired only when found in the layout.
        if (materialButton != null) {
            // The stay_button ends through SubmitContinuation in publishResult(null), ignoring any
            // selected reason.
            materialButton.setOnClickListener(new SubmitClickListener(materialButton, materialButton, this));
        }
        MaterialButton materialButton2 = (MaterialButton) this.findView(this, R.id.submit_button);
        if (materialButton2 != null) {
            // The submit_button ends in SendContinuation, which needs a selected reason before it
            // launches FeedbackSubmit.
            materialButton2.setOnClickListener(new SendClickListener(materialButton2, materialButton2, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        // Lookups are delegated to the ViewCache with this fragment as owner.
        return (T) this.viewFinder.findView(viewLookup, i);
    }
}
