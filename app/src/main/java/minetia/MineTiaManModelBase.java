/*
 * Renders one visitor row in an Epoxy list and wires up its taps. bind fills a MineTiaManHolder
 * from the public fields that the generated subclass sets. currentUserVipOrNot switches the row
 * between a clear and a blurred look, and it also chooses which view-count view shows and whether
 * the say-hi animation shows. Attaching a row loads the say-hi effect, and detaching it calls d on
 * the animation view. The two click listeners disable their view for 500 ms and launch a coroutine
 * that reads the model's callbacks when it runs, not when the row was bound.
 */
package minetia;

import jp.wasabeef.glide.transformations.BlurTransformation;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.widget.SexAndAgeTagView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import list.KotlinEpoxyHolder;

import app.permission.DateUtils;
import app.permission.SvgaHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.opensource.svgaplayer.SVGAVideoEntity;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public abstract class MineTiaManModelBase extends EpoxyModelWithHolder {
    public Function0<Unit> onAvatarClick;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onSayhiClick;
    public long userId;
    /**
     * Strings start empty rather than null, so bind can hand them to setText and Glide without a
     * null case unless a setter stores null; sex starts at 1 and age at 0.
     */
    public String avatarUrl = "";
    public String nickname = "";
    public int age;
    public int sex = 1;
    public boolean vipOrNot;
    public boolean authOrNot;
    public String timeString = "";
    public boolean currentUserVipOrNot;
    public long viewCounts;
    public boolean canStartChat;

    @Override
    public final int getDefaultLayout() {
        // The layout inflated for this row; it must contain every view id that the holder's
        // delegates look up.
        return 2131558730;
    }

    public final void bind(MineTiaManHolder holder) {
        // 8 is View.GONE and 0, used below, is View.VISIBLE.
        int hiddenVisibility = 8;
        // The branch depends on the viewer's flag, currentUserVipOrNot, while the row user's
        // vipOrNot only drives the VIP icon. Both branches center-crop and round the corners by 8
        // dp; the blurred branch puts BlurTransformation(5, 10) first.
        if (this.currentUserVipOrNot) {
            Glide.with(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                    .into(holder.getAvatarImageView());
        } else {
            // Avatars are blurred for users who are not VIP.
            Glide.with(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new BlurTransformation(5, 10), new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                    .into(holder.getAvatarImageView());
        }
        KProperty<Object>[] properties = MineTiaManHolder.viewProperties;
        KotlinEpoxyHolder.ViewBindingProperty nicknameView = holder.nicknameTextView$delegate;
        ((TextView) nicknameView.getValue(holder, properties[2])).setText(this.nickname);
        // Both branches set the mask filter, clearing it with null when the viewer qualifies.
        // Holders are recycled, so without the reset a blurred nickname would carry over into a
        // later row.
        if (this.currentUserVipOrNot) {
            ((TextView) nicknameView.getValue(holder, properties[2])).getPaint().setMaskFilter(null);
        } else {
            ((TextView) nicknameView.getValue(holder, properties[2])).getPaint()
                    .setMaskFilter(new BlurMaskFilter(SizeUtils.dp2px(8), BlurMaskFilter.Blur.NORMAL));
        }
        ((SexAndAgeTagView) holder.sexAgeTextView$delegate.getValue(holder, properties[3])).setSexAndAge(this.age, this.sex);
        ((ImageView) holder.vipIcon$delegate.getValue(holder, properties[4])).setVisibility(this.vipOrNot ? 0 : 8);
        ((ImageView) holder.authIcon$delegate.getValue(holder, properties[5])).setVisibility(this.authOrNot ? 0 : 8);
        ((TextView) holder.timeTextView$delegate.getValue(holder, properties[6])).setText(this.timeString);
        // The listener is replaced on every bind, so a recycled item view reports taps for the
        // model bound last.
        View itemView = (View) holder.itemView$delegate.getValue(holder, properties[0]);
        if (itemView != null) {
            itemView.setOnClickListener(new DebounceClickListener(itemView, itemView, this));
        }
        KotlinEpoxyHolder.ViewBindingProperty viewCountBottom = holder.viewCountBottom$delegate;
        ((TextView) viewCountBottom.getValue(holder, properties[8])).setVisibility(this.viewCounts > 0L && this.currentUserVipOrNot ? 0 : 8);
        holder.getViewCountRight().setVisibility(this.viewCounts > 0L && !this.currentUserVipOrNot ? 0 : 8);
        if (this.viewCounts > 0L) {
            Context context = holder.getViewCountRight().getContext();
            // Formats the count through DateUtils.formatCount and inserts it into a string
            // resource; only the visible view gets the text, and the hidden one keeps whatever it
            // had.
            String string = context.getString(2131887149, DateUtils.formatCount(context, this.viewCounts));
            if (this.currentUserVipOrNot) {
                ((TextView) viewCountBottom.getValue(holder, properties[8])).setText(string);
            } else {
                holder.getViewCountRight().setText(string);
            }
        }
        // The animation view shows only for a qualifying viewer, but the click listener below is
        // set in every case.
        holder.getSayhiToChatSvgaImage().setVisibility(this.currentUserVipOrNot ? 0 : hiddenVisibility);
        SVGAImageView sayhiToChatSvgaImage = holder.getSayhiToChatSvgaImage();
        if (sayhiToChatSvgaImage != null) {
            sayhiToChatSvgaImage.setOnClickListener(new SvgaClickListener(sayhiToChatSvgaImage, sayhiToChatSvgaImage, this));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(Object o) {
        // Epoxy may call either overload, so both cast to the holder and make the same call, as
        // the bind and attach pairs below also do.
        MineTiaManHolder holder = (MineTiaManHolder) o;
        holder.getSayhiToChatSvgaImage().d();
    }

    @Override
    public final void onViewDetachedFromWindow(EpoxyHolder epoxyHolder) {
        MineTiaManHolder holder = (MineTiaManHolder) epoxyHolder;
        holder.getSayhiToChatSvgaImage().d();
    }

    public final void playSayhiEffect(final MineTiaManHolder holder) {
        // Without the viewer flag nothing is loaded, which matches the animation view that bind
        // hid.
        if (this.currentUserVipOrNot) {
            final class EffectLoadedCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    // Runs once the asset has loaded; a null result keeps the current video item
                    // but still updates the tag and the loop count.
                    SVGAVideoEntity videoItem = (SVGAVideoEntity) o;
                    if (videoItem != null) {
                        holder.getSayhiToChatSvgaImage().setVideoItem(videoItem);
                    }
                    SVGAImageView sayhiToChatSvgaImage = holder.getSayhiToChatSvgaImage();
                    Object tag = sayhiToChatSvgaImage.getTag();
                    // The tag remembers which userId the effect was last set up for; a missing tag
                    // or one that is not a Long counts as none.
                    Long lastUserId = tag instanceof Long ? (Long) tag : null;
                    long currentUserId = MineTiaManModelBase.this.userId;
                    // The tag is overwritten before the check, while lastUserId still holds the
                    // old value for the comparison.
                    sayhiToChatSvgaImage.setTag(Long.valueOf(currentUserId));
                    sayhiToChatSvgaImage.setLoops(1);
                    // Only reset the effect when it is idle or was last shown for another user.
                    if (!sayhiToChatSvgaImage.b || lastUserId == null || currentUserId != lastUserId.longValue()) {
                        sayhiToChatSvgaImage.f(MineTiaManModelBase.this.canStartChat ? 1.0 : 0.0);
                    }
                    return Unit.INSTANCE;
                }

                public EffectLoadedCallback() {
                    super(1);
                }
            }
            // The callback captures the holder and reads userId and canStartChat from the model at
            // the moment it runs.
            SvgaHelper.loadAsset(holder.getSayhiToChatSvgaImage(), "sayhi_effect.svga", new EffectLoadedCallback(), true, 4);
        }
    }

    @Override
    public final void bind(Object o) {
        bind((MineTiaManHolder) o);
    }

    @Override
    public final void onViewAttachedToWindow(Object o) {
        playSayhiEffect((MineTiaManHolder) o);
    }

    @Override
    public final void bind(EpoxyHolder epoxyHolder) {
        bind((MineTiaManHolder) epoxyHolder);
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder epoxyHolder) {
        playSayhiEffect((MineTiaManHolder) epoxyHolder);
    }

    // Disables the view for 500 ms after a click and runs the avatar callback on the main scope.
    public static final class DebounceClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View target;
        public final MineTiaManModelBase model;

        public DebounceClickListener(View view, View view2, MineTiaManModelBase mineTiaManModelBase) {
            this.clickedView = view;
            this.target = view2;
            this.model = mineTiaManModelBase;
        }

        @Override
        public final void onClick(View view) {
            final View source = this.clickedView;
            source.setClickable(false);
            // Each click creates a new MainScope that is not stored anywhere, so the launched job
            // is tied to neither the view nor the model.
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickAction(this.target, null, this.model));
            // Re-enables the view after 500 ms: a second tap at 200 ms lands on a view that is not
            // clickable, while a tap at 600 ms starts a new launch.
            source.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    source.setClickable(true);
                }
            }, 500L);
        }
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaManEpoxyModel$bind$lambda$5$$inlined$OnClick$default$1$1", f = "MineTiaManEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public static final class AvatarClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final MineTiaManModelBase model;

        public AvatarClickAction(View view, Continuation continuation, MineTiaManModelBase model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Reads onAvatarClick when the coroutine runs; if it is null, the tap does nothing.
            Function0<Unit> onAvatarClick = this.model.onAvatarClick;
            if (onAvatarClick != null) {
                onAvatarClick.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Each launch builds a fresh instance through create and runs it at once with Unit as
            // its result; the body has no suspension points.
            return ((AvatarClickAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AvatarClickAction(this.view, continuation, this.model);
        }
    }

    // Disables the view for 500 ms after a click and runs the chat or say-hi action on the main scope.
    public static final class SvgaClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View target;
        public final MineTiaManModelBase model;

        public SvgaClickListener(SVGAImageView sVGAImageView, SVGAImageView sVGAImageView2, MineTiaManModelBase mineTiaManModelBase) {
            this.clickedView = sVGAImageView;
            this.target = sVGAImageView2;
            this.model = mineTiaManModelBase;
        }

        @Override
        public final void onClick(View view) {
            final View source = this.clickedView;
            source.setClickable(false);
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayhiClickAction(this.target, null, this.model));
            source.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    source.setClickable(true);
                }
            }, 500L);
        }
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaManEpoxyModel$bind$lambda$5$$inlined$OnClick$default$2$1", f = "MineTiaManEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public static final class SayhiClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final MineTiaManModelBase model;

        public SayhiClickAction(View view, Continuation continuation, MineTiaManModelBase model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            SVGAImageView svgaView = (SVGAImageView) this.view;
            MineTiaManModelBase model = this.model;
            // canStartChat picks the action: true runs only onChatClick, while false runs
            // onSayhiClick, then sets one loop and calls e on the animation view.
            if (model.canStartChat) {
                Function0<Unit> onChatClick = model.onChatClick;
                if (onChatClick != null) {
                    onChatClick.invoke();
                }
            } else {
                Function0<Unit> onSayhiClick = model.onSayhiClick;
                if (onSayhiClick != null) {
                    onSayhiClick.invoke();
                }
                svgaView.setLoops(1);
                svgaView.e();
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((SayhiClickAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SayhiClickAction(this.view, continuation, this.model);
        }
    }
}
