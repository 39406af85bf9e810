/*
 * Feeds gift broadcasts to a flip view as a bounded queue. push appends a message, gives an unset
 * one five shows, and drops the oldest once 30 are held. Pages are bound by index: consumeShow
 * counts down the front message, isFinished reports when it is spent, and clearItems or popExpired
 * remove it. Each page shows the sender, a highlighted receiver name, the configured gift image
 * and a multiplier, and passes taps to onItemClick.
 */
package app.flip;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ConfigManager;
import cn.jalvatra.android.config.GiftSpec;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import linkspan.StyledLinkSpan;
import kotlin.collections.CollectionsKt;

public final class GiftAdapter extends FlipAdapter {
    /**
     * Messages, oldest first; every removal takes index 0, which is the same message that
     * consumeShow and isFinished inspect.
     */
    public final ArrayList items;
    public final GiftResetAction resetAction;
    public final int layoutId;
    /**
     * Queue cap, always 30; push drops the oldest message to stay within it.
     */
    public final int maxItems;
    public final int initialShows;
    /**
     * Never assigned in this class, so getFinishAction returns null until a caller sets it.
     */
    public Function0<Unit> finishAction;
    /** Called with the message of the page the user taps. */
    public kotlin.jvm.functions.Function1<? super GiftMessage, Unit> onItemClick;

    /**
     * Reset callback for the flip view; invoking it changes nothing and returns Unit.
     */
    public final class GiftResetAction extends Lambda implements Function0 {
        public GiftResetAction() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            GiftAdapter.this.getClass();
            return Unit.INSTANCE;
        }
    }

    public GiftAdapter() {
        this(2131558656);
    }

    public GiftAdapter(int i) {
        this.layoutId = i;
        this.initialShows = 5;
        this.resetAction = new GiftResetAction();
        this.items = new ArrayList();
        this.maxItems = 30;
    }

    /**
     * Only the front message is counted down, with no lower bound; an empty queue is ignored.
     */
    @Override // app.flip.FlipAdapter
    public final void consumeShow() {
        GiftMessage giftMessage = (GiftMessage) CollectionsKt.firstOrNull(this.items);
        if (giftMessage == null) {
            return;
        }
        giftMessage.showsLeft--;
    }

    @Override // app.flip.FlipAdapter
    public final View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(view.context)\n     …te(layoutId, view, false)");
        return inflate;
    }

    /**
     * Returns false and leaves the page unchanged when the page is null or getOrNull finds no
     * message at the index, including a negative index; otherwise it fills every field and returns
     * true.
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
        View findViewById3 = view.findViewById(2131363015);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "currentShowChildView.fin…ewById(R.id.receiverText)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362460);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "currentShowChildView.findViewById(R.id.giftImage)");
        ImageView imageView2 = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(2131362462);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "currentShowChildView.fin…iewById(R.id.giftNumbers)");
        TextView textView3 = (TextView) findViewById5;
        GiftMessage giftMessage = (GiftMessage) CollectionsKt.getOrNull(this.items, i);
        if (giftMessage == null) {
            return false;
        }
        ((RequestBuilder) Glide.with(imageView).load(giftMessage.avatarUrl).circleCrop()).into(imageView);
        textView.setText(giftMessage.nickname);
        Context context = viewGroup.getContext();
        Object[] objArr = new Object[1];
        String str = giftMessage.receiverNickname;
        objArr[0] = str;
        String string = context.getString(2131887018, objArr);
        Intrinsics.checkNotNullExpressionValue(string, "view.context.getString(R…e, data.receiverNickname)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The span covers the first case-sensitive match of the receiver name in the formatted
        // text: a 4-character name found at index 5 spans 5 to 9.
        int indexOf = kotlin.text.StringsKt.indexOf(string, str, 0, false);
        int length = str.length() + indexOf;
        spannableStringBuilder.setSpan(new StyledLinkSpan(Color.parseColor("#FFF600"), NoOpAction.INSTANCE, 6), indexOf, length, 33);
        textView2.setText(spannableStringBuilder);
        RequestManager requestManager = Glide.with(imageView2);
        ConfigManager.INSTANCE.getClass();
        // When no config entry matches giftId, null is passed to Glide as the image source.
        GiftSpec giftSpec = ConfigManager.findGiftById(giftMessage.giftId);
        requestManager.load(giftSpec != null ? giftSpec.getImageUrl() : null).into(imageView2);
        int i3 = giftMessage.count;
        // Counts of 1 or less make the multiplier INVISIBLE, which keeps its space, though the
        // text is still set: count 1 gives a hidden x1, count 3 a visible x3.
        textView3.setVisibility((i3 <= 1 ? 1 : 0) != 0 ? 4 : i2);
        textView3.setText("x" + i3);
        // A tap on the page hands its message to onItemClick.
        final GiftMessage clicked = giftMessage;
        // onItemClick is read at tap time, so a later assignment reaches pages already bound, and
        // a null value makes the tap do nothing; rebinding a reused page replaces its listener.
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(clicked);
            }
        });
        return true;
    }

    /**
     * An empty queue counts as not finished, so the front message must exist and have zero or
     * fewer shows.
     */
    @Override // app.flip.FlipAdapter
    public final boolean isFinished() {
        GiftMessage giftMessage = (GiftMessage) CollectionsKt.firstOrNull(this.items);
        if (giftMessage == null) {
            return false;
        }
        return giftMessage.showsLeft <= 0;
    }

    @Override // app.flip.FlipAdapter
    public final Function0<Unit> getResetAction() {
        return this.resetAction;
    }

    @Override // app.flip.FlipAdapter
    public final Function0<Unit> getFinishAction() {
        return this.finishAction;
    }

    @Override // app.flip.FlipAdapter
    public final void clearItems() {
        CollectionsKt.removeFirstOrNull(this.items);
    }

    /**
     * Only -1 is replaced with initialShows, so an explicit 0 stays 0. At the cap, index 0 is
     * removed first: with 30 queued, the oldest goes and the new message becomes the 30th.
     */
    public final void push(GiftMessage giftMessage) {
        if (giftMessage.showsLeft == -1) {
            giftMessage.showsLeft = this.initialShows;
        }
        ArrayList arrayList = this.items;
        if (arrayList.size() < this.maxItems) {
            arrayList.add(giftMessage);
            return;
        }
        arrayList.remove(0);
        arrayList.add(giftMessage);
    }

    /**
     * Returns false when empty and true while the front message has shows left; otherwise it
     * removes the front and reports whether any message remains, whatever that message's shows: a
     * queue with shows 0 then 2 loses its first message and returns true, a queue of one message
     * at 0 returns false.
     */
    public final boolean popExpired() {
        ArrayList arrayList = this.items;
        if (arrayList.size() <= 0) {
            return false;
        }
        GiftMessage giftMessage = (GiftMessage) CollectionsKt.firstOrNull(arrayList);
        if ((giftMessage != null ? giftMessage.showsLeft : 0) > 0) {
            return true;
        }
        arrayList.remove(0);
        return arrayList.size() > 0;
    }

    /** Drops a spent first message and tells whether any message is left to show (popExpired). */
    public final boolean hasMessages() {
        return popExpired();
    }
}
