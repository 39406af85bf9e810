/*
 * Renders one chat session row in an Epoxy list. The model's public fields hold the row's data and
 * callbacks, and bind copies them into the views that SessionItemHolder looks up once in bindView.
 * A tap locks the row, runs clickAction on the main thread through a coroutine and unlocks the row
 * 500 ms later. A long press runs longClickHandler the same way, passing the row view. bindView
 * must run before bind, since each holder field starts null and bind throws on a missing view.
 */
package app.friends;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mobile.auth.R;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import location.AppUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Abstract here; the SessionItemModelBuilder subclass adds the setters, equality and holder
 * creation.
 */
public abstract class SessionItemModel extends EpoxyModelWithHolder<SessionItemModel.SessionItemHolder> {

    /**
     * Milliseconds passed to formatTimestamp; bind treats null and 0 as special cases.
     */
    public Long time;
    public String imageUrl;
    public String name;
    public String message;
    /**
     * Only values above 0 show the badge.
     */
    public Long unreadCount;
    public boolean vipStatus;
    /**
     * Picks which of two background drawables bind gives the row.
     */
    public boolean pinned;
    /**
     * Run with no argument on a tap if set; when null, a tap still locks the row for 500 ms but
     * does nothing else.
     */
    public Function0<Unit> clickAction;
    public Function0<Unit> secondaryClickAction;
    /**
     * Receives the row view on a long press; when null, the press is still consumed but nothing
     * runs.
     */
    public Function1<? super View, Unit> longClickHandler;

    @Override
    public final int getDefaultLayout() {
        // Layout resource inflated for this row; it must contain every id that bindView looks up.
        return 2131558714;
    }

    @Override
    public final void bind(SessionItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // throw null raises a NullPointerException, so binding a holder before its bindView has
        // run fails at this point.
        View item = holder.item;
        if (item == null) {
            throw null;
        }
        // The row view is passed both as the view to lock and as the content view. Listeners are
        // replaced on every bind, so a recycled row always reports to the model bound to it now.
        item.setOnClickListener(new ItemClickListener(item, item, this));
        item = holder.item;
        if (item == null) {
            throw null;
        }
        item.setOnLongClickListener(new ItemLongClickListener(item, this));
        // Both branches set a background, so a recycled row never keeps the pinned state of an
        // earlier model.
        if (pinned) {
            item = holder.item;
            if (item == null) {
                throw null;
            }
            item.setBackgroundResource(2131231129);
        } else {
            item = holder.item;
            if (item == null) {
                throw null;
            }
            item.setBackgroundResource(2131231131);
        }

        ImageView imageView = holder.image;
        if (imageView == null) {
            throw null;
        } else {
            // Glide center-crops the image and rounds its corners by 8 dp converted to pixels;
            // loading into a recycled ImageView replaces any earlier request on that view.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) Glide.with(imageView).load(imageUrl)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
            imageView = holder.image;
            if (imageView == null) {
                throw null;
            }
            request.into(imageView);
            holder.getName().setText(name);
            // VIP names take the theme's colorPrimary and other names take a different theme
            // attribute; both branches resolve the colour the same way.
            if (vipStatus) {
                TextView nameView = holder.getName();
                Context context = holder.getName().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "name.context");
                TypedValue result = new TypedValue();
                Resources.Theme theme = context.getTheme();
                // With resolveRefs true, a reference is followed. If the result is a colour
                // resource (id > 0), the colour is loaded from it; otherwise result.data already
                // holds the colour value.
                theme.resolveAttribute(android.R.attr.colorPrimary, result, true);
                int id = result.resourceId;
                int colorInt;
                if (id > 0) {
                    colorInt = ContextCompat.getColor(context, id);
                } else {
                    colorInt = result.data;
                }
                nameView.setTextColor(colorInt);
            } else {
                TextView nameView = holder.getName();
                Context context = holder.getName().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "name.context");
                TypedValue result = new TypedValue();
                Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(2130968874, result, true);
                int id = result.resourceId;
                int colorInt;
                if (id > 0) {
                    colorInt = ContextCompat.getColor(context, id);
                } else {
                    colorInt = result.data;
                }
                nameView.setTextColor(colorInt);
            }

            TextView textView = holder.timestamp;
            if (textView == null) {
                throw null;
            } else {
                Long timeVal = time;
                String formatted;
                // A time of exactly 0 shows no timestamp; a missing time falls back to now.
                if (timeVal == null || timeVal != 0) {
                    Context context = holder.timestamp.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "timestamp.context");
                    Long timeLong = time;
                    // For example, when time is null the row shows the current time, formatted by
                    // formatTimestamp.
                    long actualTime = timeLong != null ? timeLong : System.currentTimeMillis();
                    formatted = AppUtilsKt.formatTimestamp(context, actualTime);
                } else {
                    formatted = "";
                }
                textView.setText(formatted);
                textView = holder.message;
                if (textView == null) {
                    throw null;
                } else {
                    textView.setText(message);
                    Long countVal = unreadCount;
                    // For example, 5 shows "5" and 150 shows "99"; null, 0 or a negative count
                    // hides the badge.
                    if (countVal != null && countVal > 0) {
                        TextView badge = holder.badge;
                        if (badge == null) {
                            throw null;
                        }
                        // Counts above 99 are capped at the text "99", so the badge width stays
                        // bounded.
                        badge.setText(countVal > 99L ? "99" : String.valueOf(countVal));
                        badge = holder.badge;
                        if (badge == null) {
                            throw null;
                        }
                        badge.setVisibility(View.VISIBLE);
                    } else {
                        TextView badge = holder.badge;
                        if (badge == null) {
                            throw null;
                        }
                        // Hiding must happen on this branch as well, because a recycled row may
                        // still show a badge from an earlier bind; GONE also frees the badge's
                        // space.
                        badge.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Caches the row's views so bind does not search the view tree each time. Epoxy creates the
     * holder through createNewHolder and fills it with bindView.
     */
    public static final class SessionItemHolder extends EpoxyHolder {

        public View item;
        public ImageView image;
        public TextView timestamp;
        public TextView name;
        public TextView message;
        public TextView badge;

        @Override
        public final void bindView(View itemView) {
            // Each lookup is null-checked at once, so a layout missing one of these ids fails here
            // instead of later in bind.
            this.item = Objects.requireNonNull(itemView.findViewById(R.id.item), "itemView.findViewById(R.id.item)");
            View view = itemView.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.image)");
            this.image = (ImageView)view;
            view = itemView.findViewById(R.id.timestamp);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.timestamp)");
            this.timestamp = (TextView)view;
            view = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.name)");
            this.name = (TextView)view;
            view = itemView.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.message)");
            this.message = (TextView)view;
            view = itemView.findViewById(R.id.badge);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.badge)");
            this.badge = (TextView)view;
        }

        /**
         * Gives the name view the same null guard that bind applies to the other holder fields.
         */
        public final TextView getName() {
            TextView nameView = this.name;
            if (nameView == null) {
                throw null;
            } else {
                return nameView;
            }
        }
    }

    /**
     * Guards the row against double taps while the click action is dispatched.
     */
    public static final class ItemClickListener implements View.OnClickListener {

        public final View itemView;
        public final View contentView;
        public final SessionItemModel model;

        @Override
        public final void onClick(View v) {
            View view = this.itemView;
            // Blocks repeated taps until the view is re-enabled half a second later.
            view.setClickable(false);
            // MainScope uses the main dispatcher, so clickAction runs on the UI thread after this
            // handler returns, not inside it.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionItemModel.ItemClickListener.ItemClickContinuation(this.contentView, null, this.model));
            // postDelayed runs ItemClickReenable after 500 ms, counted from the tap, and that
            // makes the row clickable again.
            view.postDelayed(new ItemClickListener.ItemClickReenable(view), 500L);
        }

        public ItemClickListener(View itemView, View contentView, SessionItemModel model) {
            this.itemView = itemView;
            this.contentView = contentView;
            this.model = model;
        }

        /**
         * Coroutine body for a tap. It reads clickAction from the model only when it runs, so it
         * uses whatever callback the model holds at that moment.
         */
        @DebugMetadata(
                c = "cn.jalvatra.android.theme.kingkong.chat.SessionItemView$bind$lambda$2$$inlined$OnClick$default$1$1",
                f = "SessionItemView.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ItemClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View view;
            public final SessionItemModel model;

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Function0<Unit> action = this.model.clickAction;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Builds a new instance for the given completion and runs it at once; nothing in
                // the body suspends, so it finishes in this call.
                return ((ItemClickContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            public ItemClickContinuation(View view, Continuation continuation, SessionItemModel model) {
                super(2, continuation);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets its own instance, carrying the same view and model.
                return (Continuation<Unit>) (Continuation) new ItemClickContinuation(this.view, completion, this.model);
            }
        }

        /**
         * Reverses the setClickable(false) made in onClick.
         */
        public static final class ItemClickReenable implements Runnable {

            public final View view;

            public ItemClickReenable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }
    }

    /**
     * Dispatches a long press the same way a tap is dispatched, but without a tap lock.
     */
    public static final class ItemLongClickListener implements View.OnLongClickListener {

        public final View root;
        public final SessionItemModel model;

        @Override
        public final boolean onLongClick(View v) {
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // Each press creates a new scope on the main dispatcher, so the handler runs on the UI
            // thread after onLongClick has returned.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemLongClickContinuation(this.root, null, this.model));
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
        }

        public ItemLongClickListener(View root, SessionItemModel model) {
            this.root = root;
            this.model = model;
        }

        /**
         * Coroutine body for a long press; it passes the row view to longClickHandler if one is
         * set.
         */
        @DebugMetadata(
                c = "cn.jalvatra.android.theme.kingkong.chat.SessionItemView$bind$lambda$2$$inlined$OnLongClick$1$1",
                f = "SessionItemView.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ItemLongClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

            public final View view;
            public final SessionItemModel model;

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Function1<? super View, Unit> handler = this.model.longClickHandler;
                if (handler != null) {
                    handler.invoke(this.view);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Same pattern as the tap body: a new instance for the completion, run to its end
                // with no suspension.
                return ((ItemLongClickContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            public ItemLongClickContinuation(View view, Continuation continuation, SessionItemModel model) {
                super(2, continuation);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ItemLongClickContinuation(this.view, completion, this.model);
            }
        }
    }
}
