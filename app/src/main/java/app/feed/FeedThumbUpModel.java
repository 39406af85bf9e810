/*
 * Epoxy model for a feed row with an avatar, a nickname, time text and an SVGA say-hi button whose
 * state depends on whether chat can start with the row's user. bind receives a
 * DiscoverFeedViewHolder, loads the avatar with Glide, fills the texts, syncs the SVGA state and
 * installs two click listeners. When the row attaches to the window, the say-hi animation is
 * loaded, and its callback syncs the state again. Each click disables its view for 500 ms and runs
 * a coroutine on a main scope that calls one of the callback fields; these start null, and null
 * ones are skipped.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.permission.SvgaHelper;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.reflect.KProperty;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public abstract class FeedThumbUpModel extends EpoxyModelWithHolder {

    /**
     * Starts as an empty string, as do nickname and timeDesc, so bind only sees null if a setter
     * stores one.
     */
    public String avatarUrl;

    public String nickname;

    public String timeDesc;

    /**
     * Decides both the value updateSvgaState passes to f and which callback a say-hi tap runs:
     * onChatClick when true, onSayHiClick when false.
     */
    public boolean canStartChat;
    /**
     * Stored as the say-hi view's tag so updateSvgaState can tell whether the view last showed
     * this same user.
     */
    public long userId;

    /**
     * Not set by the constructor; every click path checks for null before invoking.
     */
    public Function0<Unit> onChatClick;
    public Function0<Unit> onSayHiClick;
    public Function0<Unit> onMoreClick;

    public FeedThumbUpModel() {
        avatarUrl = "";
        nickname = "";
        timeDesc = "";
    }

    /**
     * Both overloads do the same work, and the cast throws ClassCastException for any other holder
     * type. The asset is requested again on every attach, and the callback applies it and then
     * reruns updateSvgaState for this model.
     */
    @Override
    public final void onViewAttachedToWindow(EpoxyHolder s2) {
        DiscoverFeedViewHolder discoverFeedViewHolder = (DiscoverFeedViewHolder) s2;

        Function0<Unit> initCallback = SvgaHelper.initCallback;
        SvgaHelper.loadAsset(discoverFeedViewHolder.getSayhiBtn(),
                "sayhi_effect.svga",
                new SvgaVideoLoadCallback(this, discoverFeedViewHolder), true, 4);
    }

    @Override
    public final void onViewAttachedToWindow(Object object) {
        DiscoverFeedViewHolder discoverFeedViewHolder = (DiscoverFeedViewHolder) object;

        Function0<Unit> initCallback = SvgaHelper.initCallback;
        SvgaHelper.loadAsset(discoverFeedViewHolder.getSayhiBtn(),
                "sayhi_effect.svga",
                new SvgaVideoLoadCallback(this, discoverFeedViewHolder), true, 4);
    }

    public final void bind(DiscoverFeedViewHolder holder) {
        // properties[0] to [3] pair with the item, avatar, nickname and time delegates, in that
        // order.
        KProperty<Object>[] properties = DiscoverFeedViewHolder.delegatedProperties;

        // 头像
        ((RequestBuilder) Glide.with((ImageView) holder.avatarDelegate.getValue(holder, properties[1]))
                .load(avatarUrl).transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) holder.avatarDelegate.getValue(holder, properties[1]));
        // 昵称
        ((TextView) holder.nicknameDelegate.getValue(holder, properties[2])).setText(nickname);
        ((TextView) holder.timeDescDelegate.getValue(holder, properties[3])).setText(timeDesc);

        // Runs on every bind as well as from the load callback after attach, so the button follows
        // whichever model last bound it.
        updateSvgaState(holder.getSayhiBtn());
        var btn = holder.getSayhiBtn();
        if (btn != null) {
            // The same button is passed both as the view to disable and as the SVGA view the
            // action works on.
            btn.setOnClickListener(new SayHiClickListener(btn, btn, this));
        }

        View item = (View) holder.itemDelegate.getValue(holder, properties[0]);
        if (item != null) {
            // The whole row gets the item listener, whose action calls onMoreClick.
            item.setOnClickListener(new ItemClickListener(item, item, this));
        }
    }

    @Override
    public final void bind(Object object) {
        bind((DiscoverFeedViewHolder) object);
    }

    @Override
    public final void bind(EpoxyHolder s2) {
        bind((DiscoverFeedViewHolder) s2);
    }

    @Override
    public final int getDefaultLayout() {
        // layout resource id
        return 2131558654;
    }

    /**
     * The previous tag is read before it is overwritten with the current userId, so the comparison
     * sees the user the view held before this call. f is skipped only when b is true and that
     * previous user equals userId. For example, tag 42 with userId 42 and b true leaves the view
     * alone, while tag 7, a non-Long tag or no tag leads to f(1.0) if canStartChat and f(0.0)
     * otherwise. Loops are set to 1 either way.
     */
    public final void updateSvgaState(SVGAImageView svgaImageView) {
        Object tag = svgaImageView.getTag();
        Long lastUserId = tag instanceof Long ? (Long) tag : null;
        long userId = this.userId;
        svgaImageView.setTag(Long.valueOf(userId));

        svgaImageView.setLoops(1);

        if (svgaImageView.b
                && lastUserId != null && userId == lastUserId) {
            // 不变更
        } else {
            svgaImageView.f(canStartChat ? 1.0 : 0.0);
        }
    }

    /**
     * A second tap within 500 ms finds the button unclickable, so onClick does not run again until
     * the posted runnable restores it.
     */
    public static final class SayHiClickListener implements View.OnClickListener {
        public final FeedThumbUpModel model;
        public final View svgaView;
        public final View view;

        @Override
        public final void onClick(View v) {
            var btn = view;

            btn.setClickable(false);

            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickAction(svgaView, null, model));

            // The re-enable is posted on the button itself, to run 500 ms after the tap.
            btn.postDelayed(new SayHiEnableRunnable(btn), 500L);
        }

        public static final class SayHiClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final FeedThumbUpModel model;

            /**
             * throwOnFailure rethrows if the coroutine was resumed with a failure. The body never
             * suspends, so it runs in one step. When chat cannot start, the say-hi callback runs
             * first, and then loops are set to 1 and e is called. The cast throws if view is not
             * an SVGAImageView.
             */
            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);

                var v = (SVGAImageView) view;

                FeedThumbUpModel model = this.model;
                if (model.canStartChat) {
                    Function0<Unit> block = model.onChatClick;
                    if (block != null) {
                        block.invoke();
                    }
                } else {
                    Function0<Unit> block = model.onSayHiClick;
                    if (block != null) {
                        block.invoke();
                    }
                    v.setLoops(1);
                    v.e();
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Builds a fresh instance through create, so each launch runs its own copy, and
                // starts it with Unit as the result value.
                return ((SayHiClickAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            public SayHiClickAction(View view, Continuation completion, FeedThumbUpModel model) {
                super(2, completion);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SayHiClickAction(view, completion, model);
            }
        }

        public static final class SayHiEnableRunnable implements Runnable {
            public final View view;

            @Override
            public final void run() {
                view.setClickable(true);
            }

            public SayHiEnableRunnable(View view) {
                this.view = view;
            }
        }

        /**
         * bind passes the same button as both view and v2.
         */
        public SayHiClickListener(SVGAImageView view, SVGAImageView v2, FeedThumbUpModel feedThumbUpModel) {
            this.view = view;
            this.svgaView = v2;
            this.model = feedThumbUpModel;
        }
    }


    /**
     * Same disable, launch and 500 ms re-enable as SayHiClickListener, but for the row. bind
     * passes the row view as both arguments.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public final FeedThumbUpModel model;
        public final View svgaView;
        public final View view;

        @Override
        public final void onClick(View v) {
            var btn = view;

            btn.setClickable(false);

            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemClickAction(svgaView, null, model));

            btn.postDelayed(new ItemEnableRunnable(btn), 500L);
        }

        public static final class ItemClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final FeedThumbUpModel model;

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);

                // Reads onMoreClick, which the builder's onItemClick also sets.
                Function0<Unit> block = model.onMoreClick;
                if (block != null) {
                    block.invoke();
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((ItemClickAction) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            public ItemClickAction(View view, Continuation completion, FeedThumbUpModel model) {
                super(2, completion);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ItemClickAction(view, completion, model);
            }
        }

        public static final class ItemEnableRunnable implements Runnable {
            public final View view;

            @Override
            public final void run() {
                view.setClickable(true);
            }


            public ItemEnableRunnable(View view) {
                this.view = view;
            }
        }

        public ItemClickListener(View view, View v2, FeedThumbUpModel feedThumbUpModel) {
            this.view = view;
            this.svgaView = v2;
            this.model = feedThumbUpModel;
        }
    }
}
