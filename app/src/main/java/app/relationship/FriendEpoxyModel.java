/*
 * Binds one friend row in an Epoxy list from plain fields that the subclass setters fill. bind
 * looks up each FriendViewHolder view, throwing if the holder was never bound, and then loads the
 * avatar with Glide. It shows either the voice intro or the signature, depending on voiceTime, and
 * sets the icons. It attaches two click listeners that run callbacks inside main-thread
 * coroutines. playSvgaEffect sets the say-hi animation's progress from sayHiBtnShowStatus. It
 * keeps the last user id in the view's tag, so a recycled view is only reset when the user
 * changes. onViewAttachedToWindow loads the animation asset and replays playSvgaEffect once it
 * arrives.
 */
package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import app.permission.SvgaHelper;
import app.userdetail.MultiActionClickListener;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import imagetransform.ImageTransformation;
import com.bumptech.glide.load.Transformation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestBuilder;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fields are read at bind time, so they must be set before the model is added to a controller. The
 * callbacks may stay null, in which case a click does nothing.
 */
public abstract class FriendEpoxyModel extends EpoxyModelWithHolder<FriendViewHolder> {
    public boolean authStatus;
    public boolean chatBtnShowStatus;
    public boolean onlineStatus;
    public boolean sexIsMan;
    /**
     * Defaults to true, so a model built without setSayHiBtnShowStatus starts the say-hi animation
     * at progress 0.0 and routes the say-hi view's clicks to onSayHiClick.
     */
    public boolean sayHiBtnShowStatus = true;
    public boolean vipStatus;
    public String avatarUrl = "";
    public String nickname = "";
    public String basicInfoStr = "";
    public String signatureStr = "";
    public Function0<Unit> onAvatarClick;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onRootClick;
    public Function0<Unit> onSayHiClick;
    /**
     * Written to the say-hi view's tag by playSvgaEffect, which compares it against the previous
     * tag to decide whether to reset the animation.
     */
    public long userId;
    /**
     * Voice intro length. Zero means no voice intro: the signature is shown instead and the voice
     * view loses its click listener.
     */
    public int voiceTime;
    public boolean voicePlaying;

    @Override
    public final int getDefaultLayout() {
        return 2131558628;
    }

    @Override
    public final void bind(FriendViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView avatarImageView = holder.avatarImageView;
        // Each holder field stays null until FriendViewHolder.a(View) has run. Kotlin's Intrinsics
        // throws UninitializedPropertyAccessException naming the field, and the following throw
        // null is never reached.
        if (avatarImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        BaseRequestOptions request = Glide.with(avatarImageView).load(this.avatarUrl);
        Transformation[] transformations = new Transformation[2];
        transformations[0] = new CenterCrop();
        // CenterCrop runs first and RoundedCorners second, so the 8 dp corners are cut from the
        // already cropped square. dp2px converts 8 dp to pixels for the device's density.
        transformations[1] = new RoundedCorners(SizeUtils.dp2px(8));
        RequestBuilder requestBuilder = (RequestBuilder) request.transform(transformations);
        ImageView avatarTarget = holder.avatarImageView;
        if (avatarTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        requestBuilder.into(avatarTarget);
        TextView nicknameTextView = holder.nicknameTextView;
        if (nicknameTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        nicknameTextView.setText(this.nickname);
        TextView basicInfoTextView = holder.basicInfoTextView;
        if (basicInfoTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        basicInfoTextView.setText(this.basicInfoStr);
        // For example, voiceTime 15 hides the signature, shows the voice view and sets its length
        // text to 15". voiceTime 0 takes the else branch.
        if (this.voiceTime != 0) {
            TextView signatureTextView = holder.signatureTextView;
            if (signatureTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
                throw null;
            }
            signatureTextView.setText("");
            signatureTextView.setVisibility(8);
            View voicePlayerView = holder.voicePlayerView;
            if (voicePlayerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            voicePlayerView.setVisibility(0);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            voiceLengthTextView.setText(this.voiceTime + "\"");
            View voicePlayerClickView = holder.voicePlayerView;
            if (voicePlayerClickView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            // A listener is set on every bind with a voice intro, so a recycled view always gets
            // one built from the current model.
            voicePlayerClickView.setOnClickListener(new MultiActionClickListener(10, this));
        } else {
            TextView signatureTextView = holder.signatureTextView;
            if (signatureTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
                throw null;
            }
            signatureTextView.setText(this.signatureStr);
            signatureTextView.setVisibility(0);
            View voicePlayerView = holder.voicePlayerView;
            if (voicePlayerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            voicePlayerView.setVisibility(8);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            voiceLengthTextView.setText("0");
            View voicePlayerClickView = holder.voicePlayerView;
            if (voicePlayerClickView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            // Removing the listener matters for recycled rows: a view that last showed a voice
            // intro would otherwise keep that row's listener.
            voicePlayerClickView.setOnClickListener(null);
        }
        ImageView voicePlayStatusIcon = holder.voicePlayStatusIcon;
        if (voicePlayStatusIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
            throw null;
        }
        voicePlayStatusIcon.setImageResource(this.voicePlaying ? 2131231482 : 2131231490);
        View authStatusIcon = holder.authStatusIcon;
        if (authStatusIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
            throw null;
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space when
        // authStatus is false.
        authStatusIcon.setVisibility(this.authStatus ? 0 : 8);
        View humanAuthTag = holder.humanAuthTag;
        if (humanAuthTag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("humanAuthTag");
            throw null;
        }
        humanAuthTag.setVisibility(8);
        ImageView sexImageView = holder.sexImageView;
        if (sexImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
            throw null;
        }
        sexImageView.setImageResource(this.sexIsMan ? 2131231433 : 2131231618);
        // This runs after the voice-or-signature branch, so the signature text ends as
        // signatureStr in both cases. Visibility stays as that branch set it.
        TextView signatureTextView = holder.signatureTextView;
        if (signatureTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
            throw null;
        }
        signatureTextView.setText(this.signatureStr);
        // This sets the animation state on every bind. onViewAttachedToWindow sets it again after
        // the asset has loaded.
        playSvgaEffect(holder.getSayHiEffectSvgaView());
        SVGAImageView sayHiEffectSvgaView = holder.getSayHiEffectSvgaView();
        // The same SVGA view is both the view that is disabled and the view passed to the
        // coroutine.
        sayHiEffectSvgaView.setOnClickListener(new SvgaClickListener(sayHiEffectSvgaView, sayHiEffectSvgaView, this));
        View rootView = holder.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // rootView is the whole item view, so a tap anywhere in the row that no child consumes
        // reaches onRootClick.
        rootView.setOnClickListener(new RootClickListener(rootView, rootView, this));
        View vipTagView = holder.vipTagView;
        if (vipTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
            throw null;
        }
        vipTagView.setVisibility(this.vipStatus ? 0 : 8);
        View onlineImageView = holder.onlineImageView;
        if (onlineImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
            throw null;
        }
        onlineImageView.setVisibility(this.onlineStatus ? 0 : 8);
    }

    /**
     * Disables the tapped view, runs SvgaClickAction on a new MainScope and re-enables the view
     * 500 ms later. The coroutine reads the model at run time, not at click time.
     */
    public static final class SvgaClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View targetView;
        public final FriendEpoxyModel model;

        @DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.FriendEpoxyModel$bind$lambda$5$$inlined$OnClick$default$1$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
        public static final class SvgaClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final FriendEpoxyModel model;

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failed resume result. The body never suspends.
                ResultKt.throwOnFailure(result);
                SVGAImageView svgaView = (SVGAImageView) this.view;
                FriendEpoxyModel model = this.model;
                // The say-hi callback fires while the say-hi state is shown, the chat callback otherwise.
                if (model.sayHiBtnShowStatus) {
                    Function0<Unit> onSayHiClick = model.onSayHiClick;
                    if (onSayHiClick != null) {
                        onSayHiClick.invoke();
                    }
                } else {
                    Function0<Unit> onChatClick = model.onChatClick;
                    if (onChatClick != null) {
                        onChatClick.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh instance for the given completion and runs it with Unit.
                return ((SvgaClickAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            public SvgaClickAction(View view, Continuation completion, FriendEpoxyModel model) {
                super(2, completion);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SvgaClickAction(this.view, completion, this.model);
            }
        }

        public SvgaClickListener(SVGAImageView clickedView, SVGAImageView targetView, FriendEpoxyModel model) {
            this.clickedView = clickedView;
            this.targetView = targetView;
            this.model = model;
        }

        @Override
        public final void onClick(View view) {
            final View clickedView = this.clickedView;
            clickedView.setClickable(false);
            CoroutineScope mainScope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SvgaClickAction(this.targetView, null, this.model));
            // Clicks are blocked for a short time to avoid double taps.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, 500L);
        }
    }

    /**
     * Has the same click flow as SvgaClickListener, but its coroutine only calls onRootClick when
     * it is non-null.
     */
    public static final class RootClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View targetView;
        public final FriendEpoxyModel model;

        @DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.FriendEpoxyModel$bind$lambda$5$$inlined$OnClick$default$2$1", f = "FriendListController.kt", l = {}, m = "invokeSuspend")
        public static final class RootClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final FriendEpoxyModel model;

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RootClickAction(this.view, completion, this.model);
            }

            public RootClickAction(View view, Continuation completion, FriendEpoxyModel model) {
                super(2, completion);
                this.view = view;
                this.model = model;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((RootClickAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                Function0<Unit> onRootClick = this.model.onRootClick;
                if (onRootClick != null) {
                    onRootClick.invoke();
                }
                return Unit.INSTANCE;
            }
        }

        public RootClickListener(View clickedView, View targetView, FriendEpoxyModel model) {
            this.clickedView = clickedView;
            this.targetView = targetView;
            this.model = model;
        }

        @Override
        public final void onClick(View view) {
            final View clickedView = this.clickedView;
            clickedView.setClickable(false);
            CoroutineScope mainScope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(this.targetView, null, this.model));
            // Clicks are blocked for a short time to avoid double taps.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, 500L);
        }
    }

    /**
     * If the view's b flag is set and the tag already held a user id, f is called only when the
     * user id differs. Otherwise f always gets 0.0 when sayHiBtnShowStatus is true and 1.0 when it
     * is false.
     */
    public final void playSvgaEffect(SVGAImageView svgaView) {
        double progress;
        // The tag remembers which user the effect was last prepared for.
        Object tag = svgaView.getTag();
        // The old tag must be read before the new id is written, or the comparison below would
        // always see the current user.
        Long previousUserId = tag instanceof Long ? (Long) tag : null;
        svgaView.setTag(Long.valueOf(this.userId));
        // The animation is limited to one loop on every call.
        svgaView.setLoops(1);
        if (svgaView.b && previousUserId != null) {
            long userId = this.userId;
            long longValue = previousUserId.longValue();
            // For example, a tag of 42 and a userId of 7 means the view was recycled, so the
            // progress is reset. The same id 42 returns without calling f.
            if (userId != longValue) {
                svgaView.f(this.sayHiBtnShowStatus ? 0.0d : 1.0d);
                return;
            }
            return;
        }
        if (this.sayHiBtnShowStatus) {
            progress = 0.0d;
        } else {
            progress = 1.0d;
        }
        svgaView.f(progress);
    }

    /**
     * Runs each time the row is attached. The asset is loaded with SvgaLoadCallback, which sets
     * the loaded video item and reapplies playSvgaEffect for this model and holder.
     */
    @Override
    public final void onViewAttachedToWindow(FriendViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Function0<Unit> initCallback = SvgaHelper.initCallback;
        SvgaHelper.loadAsset(holder.getSayHiEffectSvgaView(), "sayhi_effect.svga", new SvgaLoadCallback(this, holder), true, 4);
    }
}
