/*
 * Binds one user card by pushing this model's public fields into a MatchRecommendFemaleHolder.
 * Visibility is chosen from the flags, the age and the region text, and the avatar is loaded with
 * Glide. Three views get click listeners that disable the view and launch a coroutine on a new
 * main scope; the coroutine calls the matching callback, and the view is re-enabled 500 ms later.
 * The coroutine classes read the callback from the model when they run, so the value held at click
 * time is used, not the one held at bind time. Every holder view must be set before bind, or bind
 * throws UninitializedPropertyAccessException.
 */
package app.home.models;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class MatchRecommendFemaleEpoxyModel extends EpoxyModelWithHolder<MatchRecommendFemaleHolder> {
    public long userId;
    /**
     * Loaded into the avatar with a center crop. It starts empty rather than null.
     */
    public String avatarUrl = "";
    public String nickname = "";
    /**
     * Zero or less hides the age label and moves the coin icon to the top slot.
     */
    public int age;
    /**
     * True shows the chat button and hides the say-hi button; false does the reverse, so exactly
     * one of the two is visible.
     */
    public boolean chatButtonShown = true;
    public boolean vipStatus;
    /**
     * Must not be null, because bind calls length() on it. An empty string hides the region label.
     */
    public String regionText = "";
    public boolean onlineStatus;
    public boolean busyStatus;
    public boolean showCoinIcon;
    /**
     * These callbacks may be null. A null callback makes its click do nothing beyond the 500 ms
     * disable.
     */
    public Function0<Unit> onSayHiClick;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onItemClick;

    /**
     * Each holder field is read and null-checked before use. A null field throws
     * UninitializedPropertyAccessException with the quoted name, so the holder's views must be
     * found first. All three listeners are replaced on every bind and capture this model, so
     * binding another model into the same holder switches the callbacks to that model.
     */
    @Override
    public final void bind(MatchRecommendFemaleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.avatarImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        // Glide takes the ImageView both as its lifecycle anchor here and as the load target
        // below.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(imageView).load(this.avatarUrl).transform(new CenterCrop());
        ImageView avatarImageView = holder.avatarImageView;
        if (avatarImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        requestBuilder.into(avatarImageView);
        TextView textView = holder.nicknameTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        textView.setText(this.nickname);
        View it = holder.ageTextView;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
            throw null;
        }
        boolean z;
        if (this.age > 0) {
            z = true;
        } else {
            z = false;
        }
        // The label is hidden unless age > 0, but its text is still set below. For example, age 0
        // writes "0" plus the fixed suffix into a hidden view.
        it.setVisibility(z ? View.VISIBLE : View.GONE);
        TextView ageTextView = holder.ageTextView;
        if (ageTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
            throw null;
        }
        ageTextView.setText(this.age + "岁");
        View coinsIconBottomView = holder.coinsIconBottomView;
        if (coinsIconBottomView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageViewBottom");
            throw null;
        }
        // When showCoinIcon is set, the two coin icons split on age. Age 25 shows only the bottom
        // icon and age 0 shows only the top icon. With showCoinIcon false, both stay hidden.
        coinsIconBottomView.setVisibility((this.age > 0) && this.showCoinIcon ? View.VISIBLE : View.GONE);
        View coinsIconTopView = holder.coinsIconTopView;
        if (coinsIconTopView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageViewTop");
            throw null;
        }
        coinsIconTopView.setVisibility((this.age > 0) || (!this.showCoinIcon) ? View.GONE : View.VISIBLE);
        final View rootView = holder.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Ignore further clicks for 500 ms while the action runs
                rootView.setClickable(false);
                // The callback runs in a coroutine launched on a fresh MainScope, so it runs on
                // the main thread and this model's current onItemClick is read at that time.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickAction(rootView, null, MatchRecommendFemaleEpoxyModel.this));
                // Re-enabling depends only on time: the view becomes clickable 500 ms after the
                // click, whether or not the callback has finished.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        rootView.setClickable(true);
                    }
                }, 500L);
            }
        });
        TextView it2 = holder.regionTextView;
        if (it2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("regionStr");
            throw null;
        }
        // Visibility and text both come from regionText, so an empty string hides the label and
        // clears its text.
        it2.setVisibility(this.regionText.length() > 0 ? View.VISIBLE : View.GONE);
        it2.setText(this.regionText);
        View vipTagView = holder.vipIconView;
        if (vipTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
            throw null;
        }
        vipTagView.setVisibility(this.vipStatus ? View.VISIBLE : View.GONE);
        View it3 = holder.onlineStateView;
        if (it3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
            throw null;
        }
        it3.setVisibility(this.onlineStatus ? View.VISIBLE : View.GONE);
        View it4 = holder.busyStateView;
        if (it4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
            throw null;
        }
        it4.setVisibility(this.busyStatus ? View.VISIBLE : View.GONE);
        View it5 = holder.sayHiButton;
        if (it5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
            throw null;
        }
        // The say-hi and chat buttons use opposite tests of chatButtonShown, so their visibilities
        // always differ.
        it5.setVisibility(!this.chatButtonShown ? View.VISIBLE : View.GONE);
        View it6 = holder.chatButton;
        if (it6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
            throw null;
        }
        it6.setVisibility(this.chatButtonShown ? View.VISIBLE : View.GONE);
        final ImageView imageView3 = holder.sayHiButton;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
            throw null;
        }
        // Follows the same pattern as the root view: disable, launch SayHiClickAction, and
        // re-enable after 500 ms.
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                imageView3.setClickable(false);
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickAction(imageView3, null, MatchRecommendFemaleEpoxyModel.this));
                imageView3.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        imageView3.setClickable(true);
                    }
                }, 500L);
            }
        });
        final ImageView imageView1 = holder.chatButton;
        if (imageView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
            throw null;
        }
        // The chat button repeats the pattern with ChatClickAction.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                imageView1.setClickable(false);
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClickAction(imageView1, null, MatchRecommendFemaleEpoxyModel.this));
                imageView1.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        imageView1.setClickable(true);
                    }
                }, 500L);
            }
        });
    }

    /**
     * Returns the layout resource id that Epoxy inflates for this model.
     */
    @Override
    public final int getDefaultLayout() {
        return 2131558669;
    }

    /**
     * Holds the coroutine body for a root click. When it runs, it reads onItemClick from the model
     * and invokes it if the callback is set.
     */
    public static final class ItemClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final MatchRecommendFemaleEpoxyModel model;

        /**
         * throwOnFailure rethrows if the coroutine was resumed with a failure. Otherwise the
         * callback runs and Unit is the result.
         */
        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            Function0<Unit> function0 = model.onItemClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ItemClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        public ItemClickAction(View view, Continuation continuation, MatchRecommendFemaleEpoxyModel model) {
            // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ItemClickAction(view, continuation, model);
        }
    }

    /**
     * Has the same shape as ItemClickAction but invokes onSayHiClick.
     */
    public static final class SayHiClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final MatchRecommendFemaleEpoxyModel model;

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) view;
            Function0<Unit> function0 = model.onSayHiClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SayHiClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        public SayHiClickAction(View view, Continuation continuation, MatchRecommendFemaleEpoxyModel model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SayHiClickAction(view, continuation, model);
        }
    }

    /**
     * Has the same shape again but invokes onChatClick.
     */
    public static final class ChatClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MatchRecommendFemaleEpoxyModel model;
        public final View view;

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) view;
            Function0<Unit> function0 = model.onChatClick;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ChatClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        public ChatClickAction(View view, Continuation continuation, MatchRecommendFemaleEpoxyModel model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ChatClickAction(view, continuation, model);
        }
    }
}
