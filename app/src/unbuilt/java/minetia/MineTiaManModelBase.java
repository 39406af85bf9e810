package minetia;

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

/**
 * This is the row model for one viewer. bind reads every field at bind time, so the setters must
 * run before the model is bound. e(...) forwards to bind and o(...) forwards to playSayhiEffect.
 */
public abstract class MineTiaManModelBase extends EpoxyModelWithHolder {
    public ad.a_2<pc.m_2> onAvatarClick;
    public ad.a_2<pc.m_2> onChatClick;
    public ad.a_2<pc.m_2> onSayhiClick;
    public long userId;
    /**
     * The defaults "" and sex 1 hold until a setter replaces them. A setter can store null, and
     * bind passes null through unchanged.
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
    public final int h() {
        return 2131558730;
    }

    public final void bind(MineTiaManHolder holder) {
        // 8 is View.GONE. It hides the say-hi effect from viewers who are not VIP.
        int hiddenVisibility = 8;
        // Both branches end with the same two transforms. The non-VIP branch puts nc.b_2(5, 10)
        // ahead of them.
        if (this.currentUserVipOrNot) {
            Glide.with(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new d7.k_2(), new d7.a0_2(com.blankj.utilcode.util.m_2.a(8)))
                    .into(holder.getAvatarImageView());
        } else {
            // Avatars are blurred for users who are not VIP.
            Glide.with(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new nc.b_2(5, 10), new d7.k_2(), new d7.a0_2(com.blankj.utilcode.util.m_2.a(8)))
                    .into(holder.getAvatarImageView());
        }
        gd.h_2<Object>[] properties = MineTiaManHolder.viewProperties;
        KotlinEpoxyHolder.ViewBindingProperty nicknameView = holder.nicknameTextView$delegate;
        ((TextView) nicknameView.getValue(holder, properties[2])).setText(this.nickname);
        // Both branches must set the filter. Holders are recycled, so clearing it stops a VIP row
        // from inheriting the blur of an earlier non-VIP row.
        if (this.currentUserVipOrNot) {
            ((TextView) nicknameView.getValue(holder, properties[2])).getPaint().setMaskFilter(null);
        } else {
            ((TextView) nicknameView.getValue(holder, properties[2])).getPaint()
                    .setMaskFilter(new BlurMaskFilter(com.blankj.utilcode.util.m_2.a(8), BlurMaskFilter.Blur.NORMAL));
        }
        ((SexAndAgeTagView) holder.sexAgeTextView$delegate.getValue(holder, properties[3])).setSexAndAge(this.age, this.sex);
        ((ImageView) holder.vipIcon$delegate.getValue(holder, properties[4])).setVisibility(this.vipOrNot ? 0 : 8);
        ((ImageView) holder.authIcon$delegate.getValue(holder, properties[5])).setVisibility(this.authOrNot ? 0 : 8);
        ((TextView) holder.timeTextView$delegate.getValue(holder, properties[6])).setText(this.timeString);
        View itemView = (View) holder.itemView$delegate.getValue(holder, properties[0]);
        if (itemView != null) {
            // The same view is both the clicked view and the target. It ignores further taps for
            // 500 ms.
            itemView.setOnClickListener(new DebounceClickListener(itemView, itemView, this));
        }
        KotlinEpoxyHolder.ViewBindingProperty viewCountBottom = holder.viewCountBottom$delegate;
        ((TextView) viewCountBottom.getValue(holder, properties[8])).setVisibility(this.viewCounts > 0L ? 0 : 8);
        holder.getViewCountRight().setVisibility(this.viewCounts > 0L ? 0 : 8);
        if (this.viewCounts > 0L) {
            Context context = holder.getViewCountRight().getContext();
            // The count is formatted by DateUtils.formatCount before it goes into the string
            // resource.
            String string = context.getString(2131887149, DateUtils.formatCount(context, this.viewCounts));
            if (this.currentUserVipOrNot) {
                ((TextView) viewCountBottom.getValue(holder, properties[8])).setText(string);
            } else {
                holder.getViewCountRight().setText(string);
            }
        }
        // The effect shows only for VIP viewers, but the click listener is attached either way.
        holder.getSayhiToChatSvgaImage().setVisibility(this.currentUserVipOrNot ? 0 : hiddenVisibility);
        SVGAImageView sayhiToChatSvgaImage = holder.getSayhiToChatSvgaImage();
        if (sayhiToChatSvgaImage != null) {
            // SayhiClickAction casts this target back to SVGAImageView, so it must stay an SVGA
            // view.
            sayhiToChatSvgaImage.setOnClickListener(new SvgaClickListener(sayhiToChatSvgaImage, sayhiToChatSvgaImage, this));
        }
    }

    @Override
    public final void p(Object o) {
        MineTiaManHolder holder = (MineTiaManHolder) o;
        holder.getSayhiToChatSvgaImage().d();
    }

    @Override
    public final void p(EpoxyHolder epoxyHolder) {
        MineTiaManHolder holder = (MineTiaManHolder) epoxyHolder;
        holder.getSayhiToChatSvgaImage().d();
    }

    /**
     * Only VIP viewers load the effect. For others the view is left as it is.
     */
    public final void playSayhiEffect(final MineTiaManHolder holder) {
        if (this.currentUserVipOrNot) {
            final class EffectLoadedCallback extends bd.l_2 implements ad.l_2 {
                @Override
                public final Object m(Object o) {
                    ta.q_2 videoItem = (ta.q_2) o;
                    // A null result keeps the current video item, but the tag and loop count are
                    // still updated.
                    if (videoItem != null) {
                        holder.getSayhiToChatSvgaImage().setVideoItem(videoItem);
                    }
                    SVGAImageView sayhiToChatSvgaImage = holder.getSayhiToChatSvgaImage();
                    // The tag records the user id the view last showed, so a recycled view can
                    // tell it now belongs to another user.
                    Object tag = sayhiToChatSvgaImage.getTag();
                    Long lastUserId = tag instanceof Long ? (Long) tag : null;
                    long currentUserId = MineTiaManModelBase.this.userId;
                    // The old tag must be read before this write. Reading it afterwards would
                    // always match the current id.
                    sayhiToChatSvgaImage.setTag(Long.valueOf(currentUserId));
                    sayhiToChatSvgaImage.setLoops(1);
                    // Only reset the effect when it is idle or was last shown for another user.
                    if (!sayhiToChatSvgaImage.b || lastUserId == null || currentUserId != lastUserId.longValue()) {
                        // The argument is 1.0 when chat can start, otherwise 0.0.
                        sayhiToChatSvgaImage.f(MineTiaManModelBase.this.canStartChat ? 1.0 : 0.0);
                    }
                    return pc.m_2.a;
                }

                public EffectLoadedCallback() {
                    super(1);
                }
            }
            // The callback reads this model's userId and canStartChat when it runs, not when the
            // load starts.
            SvgaHelper.loadAsset(holder.getSayhiToChatSvgaImage(), "sayhi_effect.svga", new EffectLoadedCallback(), true, 4);
        }
    }

    @Override
    public final void e(Object o) {
        bind((MineTiaManHolder) o);
    }

    @Override
    public final void o(Object o) {
        playSayhiEffect((MineTiaManHolder) o);
    }

    @Override
    public final void e(EpoxyHolder epoxyHolder) {
        bind((MineTiaManHolder) epoxyHolder);
    }

    @Override
    public final void o(EpoxyHolder epoxyHolder) {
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
            // Taps are blocked for a fixed 500 ms, whether or not the launched action has finished
            // by then.
            final View source = this.clickedView;
            source.setClickable(false);
            kotlinx.coroutines.internal.e_2 scope = qb.c_2.b();
            bb.a_2.j(scope, null, new AvatarClickAction(this.target, null, this.model), 3);
            source.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    source.setClickable(true);
                }
            }, 500L);
        }
    }

    @uc.e_2(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaManEpoxyModel$bind$lambda$5$$inlined$OnClick$default$1$1", f = "MineTiaManEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public static final class AvatarClickAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final MineTiaManModelBase model;

        public AvatarClickAction(View view, sc.d_2 continuation, MineTiaManModelBase model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            // With no callback set, a tap does nothing beyond the 500 ms block.
            ad.a_2<pc.m_2> onAvatarClick = this.model.onAvatarClick;
            if (onAvatarClick != null) {
                onAvatarClick.C();
            }
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            return ((AvatarClickAction) (Object) g(scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
            // Every continuation gets a fresh instance that carries the same view and model.
            return (sc.d_2<pc.m_2>) (sc.d_2) new AvatarClickAction(this.view, continuation, this.model);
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
            // Taps are blocked for a fixed 500 ms, independent of the chat or say-hi action.
            source.setClickable(false);
            kotlinx.coroutines.internal.e_2 scope = qb.c_2.b();
            bb.a_2.j(scope, null, new SayhiClickAction(this.target, null, this.model), 3);
            source.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    source.setClickable(true);
                }
            }, 500L);
        }
    }

    @uc.e_2(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaManEpoxyModel$bind$lambda$5$$inlined$OnClick$default$2$1", f = "MineTiaManEpoxyModel.kt", l = {}, m = "invokeSuspend")
    public static final class SayhiClickAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final MineTiaManModelBase model;

        public SayhiClickAction(View view, sc.d_2 continuation, MineTiaManModelBase model) {
            super(2, continuation);
            this.view = view;
            this.model = model;
        }

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            SVGAImageView svgaView = (SVGAImageView) this.view;
            MineTiaManModelBase model = this.model;
            // When chat can start, only the chat callback runs and the effect is left alone.
            if (model.canStartChat) {
                ad.a_2<pc.m_2> onChatClick = model.onChatClick;
                if (onChatClick != null) {
                    onChatClick.C();
                }
            } else {
                ad.a_2<pc.m_2> onSayhiClick = model.onSayhiClick;
                if (onSayhiClick != null) {
                    onSayhiClick.C();
                }
                // The loop count is set before e() runs, as it also is after loading.
                svgaView.setLoops(1);
                svgaView.e();
            }
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            return ((SayhiClickAction) (Object) g(scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new SayhiClickAction(this.view, continuation, this.model);
        }
    }
}
