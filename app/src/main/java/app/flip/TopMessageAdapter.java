/*
 * Fills flip-view pages from a list of top messages, one page per index, showing the avatar,
 * nickname, content, a relative time, a sex-dependent badge and the age. consumeShow counts down
 * the front message, isFinished reports when it is spent, and clearItems drops it. Nothing here
 * adds messages: getMessages exposes the list, and getMaxCount and getDefaultRemainCount report 30
 * and 10 without this class enforcing them. Taps go to onItemClick.
 */
package app.flip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TopMessageAdapter extends FlipAdapter {
    public final ArrayList items;
    public final TopMessageResetAction resetAction;
    /**
     * Reported by getDefaultRemainCount; this class reads it nowhere else.
     */
    public final int maxVisible = 10;
    public final int maxItems;
    /**
     * Never assigned here, so getFinishAction returns null until a caller sets it.
     */
    public Function0<Unit> finishAction;
    /** Called with the message of the page the user taps. */
    public kotlin.jvm.functions.Function1<? super TopMessage, Unit> onItemClick;

    /**
     * Reset callback that changes nothing and returns Unit.
     */
    public final class TopMessageResetAction extends Lambda implements Function0 {
        public TopMessageResetAction() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            TopMessageAdapter.this.getClass();
            return Unit.INSTANCE;
        }
    }

    public TopMessageAdapter() {
        this.resetAction = new TopMessageResetAction();
        this.items = new ArrayList();
        this.maxItems = 30;
    }

    /**
     * Only the front message's showsLeft is decremented, with no floor; an empty queue is ignored.
     */
    @Override // app.flip.FlipAdapter
    public final void consumeShow() {
        TopMessage topMessage = (TopMessage) CollectionsKt.firstOrNull(this.items);
        if (topMessage == null) {
            return;
        }
        topMessage.showsLeft--;
    }

    /**
     * attachToRoot is false, so the page gets the parent's layout params but is not added to the
     * parent here.
     */
    @Override // app.flip.FlipAdapter
    public final View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558703, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(view.context)\n     …rty_top_msg, view, false)");
        return inflate;
    }

    /**
     * Returns false and leaves the page as it is when the page is null or no message sits at the
     * index; otherwise it fills all fields and returns true.
     */
    @Override // app.flip.FlipAdapter
    public final boolean bindView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        int i2 = 0;
        if (view == null) {
            return false;
        }
        View findViewById = view.findViewById(2131363361);
        Intrinsics.checkNotNullExpressionValue(findViewById, "currentShowChildView.fin…ById(R.id.topAvatarImage)");
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131362817);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "currentShowChildView.fin…Id(R.id.nicknameTextView)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(com.mobile.auth.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "currentShowChildView.findViewById(R.id.content)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(com.mobile.auth.R.id.time);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "currentShowChildView.findViewById(R.id.time)");
        TextView textView3 = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131363162);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "currentShowChildView.fin…(R.id.sexAndAgeContainer)");
        View findViewById6 = view.findViewById(2131363165);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "currentShowChildView.fin…ewById(R.id.sexIconImage)");
        ImageView imageView2 = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(2131361935);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "currentShowChildView.fin…iewById(R.id.ageTextView)");
        TextView textView4 = (TextView) findViewById7;
        TopMessage topMessage = (TopMessage) CollectionsKt.getOrNull(this.items, i);
        if (topMessage == null) {
            return false;
        }
        ((RequestBuilder) Glide.with(imageView).load(topMessage.avatarUrl).circleCrop()).into(imageView);
        textView2.setText(topMessage.content);
        textView.setText(topMessage.nickname);
        SimpleDateFormat simpleDateFormat = DateUtils.fullDateFormat;
        // timestamp is taken as seconds and scaled to milliseconds before relative formatting: 90
        // becomes 90000.
        textView3.setText(DateUtils.formatMillisRelative(topMessage.timestamp * 1000L));
        int i3 = topMessage.sex;
        // A sex of 1 picks the first background and icon; any other value, including 0, picks the
        // second pair.
        findViewById5.setBackgroundResource(i3 == 1 ? 2131231164 : 2131231165);
        imageView2.setImageResource(i3 == 1 ? 2131231432 : 2131231617);
        int i4 = topMessage.age;
        // An age of 0 hides the label with GONE, which frees its space; any other age, including a
        // negative one, is shown as its number.
        textView4.setVisibility((i4 != 0 ? 1 : 0) == 0 ? 8 : i2);
        textView4.setText(String.valueOf(i4));
        // A tap on the page hands its message to onItemClick.
        final TopMessage clicked = topMessage;
        // onItemClick is read at tap time and may be null, in which case the tap does nothing;
        // rebinding a reused page replaces its listener.
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(clicked);
            }
        });
        return true;
    }

    @Override // app.flip.FlipAdapter
    public final boolean isFinished() {
        TopMessage topMessage = (TopMessage) CollectionsKt.firstOrNull(this.items);
        if (topMessage == null) {
            return false;
        }
        return topMessage.showsLeft <= 0;
    }

    @Override // app.flip.FlipAdapter
    public final Function0<Unit> getResetAction() {
        return this.resetAction;
    }

    @Override // app.flip.FlipAdapter
    public final Function0<Unit> getFinishAction() {
        return this.finishAction;
    }

    /**
     * Removes only the front message and does nothing on an empty queue.
     */
    @Override // app.flip.FlipAdapter
    public final void clearItems() {
        CollectionsKt.removeFirstOrNull(this.items);
    }

    /** The queued top messages, oldest first. */
    public final ArrayList<TopMessage> getMessages() {
        // The list itself is returned, not a copy, so a caller's changes alter the queue the pages
        // are bound from.
        return this.items;
    }

    /** The most messages kept (maxItems). */
    public final int getMaxCount() {
        return this.maxItems;
    }

    /** The shows a message gets when its caller left showsLeft at -1 (maxVisible). */
    public final int getDefaultRemainCount() {
        return this.maxVisible;
    }
}
