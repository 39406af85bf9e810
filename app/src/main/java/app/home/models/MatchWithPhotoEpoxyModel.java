/*
 * Draws one user card: avatar, name, basic info, a voice intro or a signature, badges, a say-hi
 * animation and up to three photos. List controllers call the builder methods, which fill a second
 * set of nullable fields. applyBuilderFields copies each value that was set onto the fields
 * bindHolder reads, and addTo, equals, hashCode and bindHolder all call it first, so each works
 * from the same values. Attaching a holder loads the say-hi SVGA asset and VideoLoadedCallback
 * sets its frame, while detaching calls d() on that view. Taps go through RootClickListener and
 * VideoClickListener, whose coroutines read the card's callbacks when they run.
 */
package app.home.models;

import cn.jalvatra.android.R;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission.SvgaHelper;

import app.userdetail.MultiActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.bumptech.glide.request.BaseRequestOptions;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;

public abstract class MatchWithPhotoEpoxyModel extends EpoxyModelWithHolder {
    public boolean isFemale;
    public boolean showAuthStatus;
    public boolean showVipTag;
    public boolean showOnlineStatus;
    public Function0<Unit> onSayHiClick;
    /**
     * Bound fields default to empty strings, false or zero, so a card with nothing set still binds
     * without null text.
     */
    public String avatarUrl = "";

    public long modelId;
    public String nickname = "";
    public String basicInfo = "";
    public String signature = "";
    public int voiceDurationSeconds;
    public boolean showExtraBadge;
    public Function0<Unit> onVideoClick;
    public boolean showCoinsIcon;
    public boolean voicePlaying;
    public boolean showBusyState;
    public boolean transparentBackground;
    /**
     * Defaults to true: with no showSayHi call, refreshSvgaView passes 0.0, and a tap on the
     * say-hi view takes the onVideoClick path.
     */
    public boolean playFromStart = true;
    /**
     * Starts empty, so bindHolder clears all three photo slots until photos are supplied.
     */
    public List<String> photoUrls = CollectionsKt.emptyList();
    public Function0<Unit> onRootClick;
    public Function0<Unit> onPhotoClick;

    /** Runs when the voice intro is tapped. */
    public Function0<Unit> clickAction;

    // Names the list controllers (LocalController) write; null = not set by that builder. They are
    // copied onto the fields above (applyBuilderFields) before the card is compared, added or bound.
    public long userId;
    public String avatar;
    public String name;
    public Boolean isAuthenticated;
    public Boolean isMan;
    public String desc;
    /** The say-hi button shows (the user was not greeted yet); isShowMedal is its opposite. */
    public Boolean isShowIcon;
    /** The chat button shows (the user was greeted). */
    public Boolean isShowMedal;
    public Boolean vip;
    public Boolean online;
    public Integer voiceDuration;
    public List<String> photos;
    /** A paying user: the card shows the coins icon. */
    public Boolean payed;
    /** The card is the viewer's own: kept for the diff; the row looks the same. */
    public boolean isSelf;
    /**
     * greeted and match have no builder method here; they enter only equals and hashCode.
     */
    public boolean greeted;
    public boolean match;
    public Function0<Unit> onChat;
    public Function0<Unit> onSayHi;
    public Function0<Unit> onItemClick;
    public Function0<Unit> onVoiceClick;

    /** Copies the controllers' names that were set onto the fields the bind reads. */
    protected final void applyBuilderFields() {
        // A userId of 0 counts as unset, so uid(0) leaves modelId as it was.
        if (this.userId != 0L) {
            this.modelId = this.userId;
        }
        // Only non-null values are copied, so passing null to a builder method later leaves the
        // value copied earlier in place.
        if (this.avatar != null) {
            this.avatarUrl = this.avatar;
        }
        if (this.name != null) {
            this.nickname = this.name;
        }
        if (this.isAuthenticated != null) {
            this.showAuthStatus = this.isAuthenticated;
        }
        // Copied as it stands: male(true) makes isFemale true, and bindHolder uses isFemale to
        // pick the sex icon.
        if (this.isMan != null) {
            this.isFemale = this.isMan;
        }
        if (this.desc != null) {
            this.basicInfo = this.desc;
        }
        // isShowIcon drives playFromStart, and through it both the frame refreshSvgaView asks for
        // and which callback a tap on the say-hi view runs.
        if (this.isShowIcon != null) {
            this.playFromStart = this.isShowIcon;
        }
        if (this.isShowMedal != null) {
            this.showExtraBadge = this.isShowMedal;
        }
        if (this.vip != null) {
            this.showVipTag = this.vip;
        }
        if (this.online != null) {
            this.showOnlineStatus = this.online;
        }
        // Each Integer or Boolean is unboxed only after its null test, so an unset value never
        // throws here.
        if (this.voiceDuration != null) {
            this.voiceDurationSeconds = this.voiceDuration;
        }
        if (this.photos != null) {
            this.photoUrls = this.photos;
        }
        if (this.payed != null) {
            this.showCoinsIcon = this.payed;
        }
        // The callback names change here: onSayHi becomes onVideoClick, onChat becomes
        // onPhotoClick and onItemClick becomes onRootClick, which are the names the click
        // coroutines read.
        if (this.onSayHi != null) {
            this.onVideoClick = this.onSayHi;
        }
        if (this.onChat != null) {
            this.onPhotoClick = this.onChat;
        }
        if (this.onItemClick != null) {
            this.onRootClick = this.onItemClick;
        }
        if (this.onVoiceClick != null) {
            this.clickAction = this.onVoiceClick;
        }
    }

    // Builder forms (LocalLikeController): each sets its field and returns this card.
    /** The user's location text (not shown on the row; part of the diff). */
    public String location;
    /** The user's age (not shown on the row; part of the diff). */
    public int age;
    /**
     * Both badge flags enter only equals and hashCode; bindHolder does not read them.
     */
    public boolean charmBadge;
    public boolean wealthBadge;
    /** Whether the say-hi/chat actions are offered (part of the diff). */
    public boolean showActions = true;

    /**
     * Returns this class, so a builder chain can continue after id without a cast.
     */
    @Override
    public MatchWithPhotoEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Each builder method calls onMutation before writing, then returns the card for chaining; the
     * value goes into the nullable builder field and reaches the bound field only when
     * applyBuilderFields runs.
     */
    public MatchWithPhotoEpoxyModel uid(long uid) { onMutation(); this.userId = uid; return this; }

    public MatchWithPhotoEpoxyModel avatar(String avatar) { onMutation(); this.avatar = avatar; return this; }

    public MatchWithPhotoEpoxyModel nickname(String nickname) { onMutation(); this.name = nickname; return this; }

    /**
     * The boolean is boxed into a Boolean, so even online(false) counts as set and overrides
     * showOnlineStatus.
     */
    public MatchWithPhotoEpoxyModel online(boolean online) { onMutation(); this.online = online; return this; }

    public MatchWithPhotoEpoxyModel male(boolean male) { onMutation(); this.isMan = male; return this; }

    public MatchWithPhotoEpoxyModel summary(String summary) { onMutation(); this.desc = summary; return this; }

    public MatchWithPhotoEpoxyModel showSayHi(boolean showSayHi) { onMutation(); this.isShowIcon = showSayHi; return this; }

    public MatchWithPhotoEpoxyModel showChat(boolean showChat) { onMutation(); this.isShowMedal = showChat; return this; }

    public MatchWithPhotoEpoxyModel location(String location) { onMutation(); this.location = location; return this; }

    public MatchWithPhotoEpoxyModel vip(boolean vip) { onMutation(); this.vip = vip; return this; }

    public MatchWithPhotoEpoxyModel verified(boolean verified) { onMutation(); this.isAuthenticated = verified; return this; }

    public MatchWithPhotoEpoxyModel age(int age) { onMutation(); this.age = age; return this; }

    public MatchWithPhotoEpoxyModel current(boolean current) { onMutation(); this.isSelf = current; return this; }

    public MatchWithPhotoEpoxyModel charmBadge(boolean charmBadge) { onMutation(); this.charmBadge = charmBadge; return this; }

    public MatchWithPhotoEpoxyModel wealthBadge(boolean wealthBadge) { onMutation(); this.wealthBadge = wealthBadge; return this; }

    public MatchWithPhotoEpoxyModel showActions(boolean showActions) { onMutation(); this.showActions = showActions; return this; }

    public MatchWithPhotoEpoxyModel chatClick(Function0<Unit> chatClick) { onMutation(); this.onChat = chatClick; return this; }

    public MatchWithPhotoEpoxyModel sayHiClick(Function0<Unit> sayHiClick) { onMutation(); this.onSayHi = sayHiClick; return this; }

    public MatchWithPhotoEpoxyModel itemClick(Function0<Unit> itemClick) { onMutation(); this.onItemClick = itemClick; return this; }

    public MatchWithPhotoEpoxyModel voiceClick(Function0<Unit> voiceClick) { onMutation(); this.onVoiceClick = voiceClick; return this; }

    public MatchWithPhotoEpoxyModel photos(List<String> photos) { onMutation(); this.photos = photos; return this; }

    /** Marks a change before a field is written (Epoxy refuses changes once the model is added). */
    public final void onMutation(Object... unused) {
        onMutation();
    }

    /**
     * Builder values are copied before super.addTo, so the card already holds them when the
     * controller takes it.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        applyBuilderFields();
        super.addTo(controller);
    }

    /** The subclass compares the bound fields; here the builder's names are applied first. */
    @Override
    public boolean equals(Object obj) {
        // Both cards are synced first because equals can run before addTo or bind; this call also
        // writes into the other card. An argument that is not a card skips the extra checks and
        // goes straight to super.equals.
        if (obj instanceof MatchWithPhotoEpoxyModel) {
            applyBuilderFields();
            MatchWithPhotoEpoxyModel other = (MatchWithPhotoEpoxyModel) obj;
            other.applyBuilderFields();
            // These are the same nine fields hashCode mixes in, so cards that are equal here also
            // hash equal.
            if (isSelf != other.isSelf || greeted != other.greeted || match != other.match || age != other.age
                    || charmBadge != other.charmBadge || wealthBadge != other.wealthBadge
                    || showActions != other.showActions || !java.util.Objects.equals(location, other.location)
                    || !java.util.Objects.equals(clickAction, other.clickAction)) {
                return false;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Syncs first, so the hash reflects builder values even when it is asked for before addTo.
        applyBuilderFields();
        return java.util.Objects.hash(super.hashCode(), isSelf, greeted, match, age, charmBadge, wealthBadge, showActions,
                location, clickAction);
    }

    /**
     * Loads the say-hi animation each time a holder attaches; VideoLoadedCallback keeps this card
     * and this holder and sets the frame once loading reports back.
     */
    @Override
    public final void onViewAttachedToWindow(Object holder) {
        MatchWithPhotoHolder holder1 = (MatchWithPhotoHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        Function0<Unit> defaultCallback = SvgaHelper.initCallback;

        SvgaHelper.loadAsset(holder1.getSayHiEffectSvgaView(), "sayhi_effect.svga", new VideoLoadedCallback(this, holder1), true, 4);
    }

    /**
     * Calls d() on the same view the attach step loads into, so each attach has a matching detach
     * call.
     */
    @Override
    public final void onViewDetachedFromWindow(Object holder) {
        MatchWithPhotoHolder holder1 = (MatchWithPhotoHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        holder1.getSayHiEffectSvgaView().d();
    }

    /**
     * Syncs builder fields, then writes each view the card uses. Both voice branches set text,
     * visibility and listener, so a recycled holder keeps nothing of the previous card in those
     * views.
     */
    public final void bindHolder(MatchWithPhotoHolder holder) {
        int i2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        applyBuilderFields();
        View view = holder.rootView;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached; every holder view below is checked the same way.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // A transparent card gets color 0, which is fully transparent in ARGB.
        if (this.transparentBackground) {
            i2 = 0;
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int attrResId = R.attr.attr_attr_res_id;

            boolean resolveAttribute = true;
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true the attribute is resolved through references; a resourceId
            // above 0 means the value came from a resource and is read with
            // ContextCompat.getColor, otherwise data holds the color value itself.
            context.getTheme().resolveAttribute(attrResId, typedValue, resolveAttribute);
            int resId = typedValue.resourceId;
            if (resId > 0) {
                i2 = ContextCompat.getColor(context, resId);
            } else {
                i2 = typedValue.data;
            }
        }
        view.setBackgroundColor(i2);
        ImageView imageView = holder.avatarImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        BaseRequestOptions avatarRequest = Glide.with(imageView).load(avatarUrl);
        Transformation[] avatarTransformations = new Transformation[2];
        avatarTransformations[0] = new CenterCrop();
        avatarTransformations[1] = new RoundedCorners(SizeUtils.dp2px(8));
        // CenterCrop runs before RoundedCorners, so the 8 dp corners are cut on the cropped image;
        // the photo slots use the same order with 4 dp.
        RequestBuilder avatarBuilder = (RequestBuilder) avatarRequest.transform(avatarTransformations);
        ImageView avatarTarget = holder.avatarImage;
        if (avatarTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        avatarBuilder.into(avatarTarget);
        TextView textView = holder.nicknameText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        textView.setText(nickname);
        TextView textView2 = holder.simpleInfoText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        textView2.setText(basicInfo);
        // Any non-zero duration, negative ones too, picks the voice layout; 0 means no voice
        // intro, and the signature shows instead.
        if (voiceDurationSeconds != 0) {
            TextView textView3 = holder.signatureText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
                throw null;
            }

            String emptyStr = "";
            textView3.setText(emptyStr);
            // 8 is View.GONE, so the hidden signature takes no space.
            int invisible = 8;

            textView3.setVisibility(invisible);
            View view2 = holder.voiceIntroduceView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            int visible = 0;
            view2.setVisibility(visible);
            TextView textView4 = holder.voiceLengthText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            // The length gets a trailing double quote: 15 seconds shows as 15".
            textView4.setText(voiceDurationSeconds + "\"");
            View view3 = holder.voiceIntroduceView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            view3.setOnClickListener(new MultiActionClickListener(6, this));
        } else {
            TextView textView5 = holder.signatureText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
                throw null;
            }
            textView5.setText(signature);
            int visible = 0;
            textView5.setVisibility(visible);
            View view4 = holder.voiceIntroduceView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }

            int gone = 8;
            view4.setVisibility(gone);
            TextView textView6 = holder.voiceLengthText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }

            // Without a voice intro the length resets to 0 and the listener below is removed, so a
            // recycled view does not keep the previous card's voice tap.
            String defaultDuration = "0";
            textView6.setText(defaultDuration);
            View view5 = holder.voiceIntroduceView;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
                throw null;
            }
            view5.setOnClickListener(null);
        }
        ImageView imageView2 = holder.playStatusIcon;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
            throw null;
        }
        // voicePlaying picks one of two drawables for the play icon.
        imageView2.setImageResource(voicePlaying ? 2131231482 : 2131231490);
        View view6 = holder.coinsIcon;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageView");
            throw null;
        }
        // Each visibility flag maps true to 0 (View.VISIBLE) and false to 8 (View.GONE).
        view6.setVisibility(showCoinsIcon ? 0 : 8);
        View view7 = holder.authIcon;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
            throw null;
        }
        view7.setVisibility(showAuthStatus ? 0 : 8);

        ImageView imageView3 = holder.sexIcon;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
            throw null;
        }
        int femaleIconRes = isFemale ? 2131231433 : 2131231618;
        imageView3.setImageResource(femaleIconRes);
        TextView textView7 = holder.signatureText;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
            throw null;
        }
        // The signature is written again after the voice branch, so in the voice layout the hidden
        // view is refilled but stays GONE.
        textView7.setText(signature);
        // Runs on every bind, so a recycled say-hi view is set for this card even when its asset
        // was loaded earlier.
        refreshSvgaView(holder.getSayHiEffectSvgaView());
        SVGAImageView sayHiEffectSvgaView = holder.getSayHiEffectSvgaView();

        // One view serves as both clickView and svgaView: it is the view disabled for 500 ms and
        // the view the tap coroutine works on.
        sayHiEffectSvgaView.setOnClickListener(new VideoClickListener(sayHiEffectSvgaView, sayHiEffectSvgaView, this));

        View view8 = holder.rootView;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        // The root view is likewise both the view disabled for 500 ms and the view handed to the
        // coroutine.
        view8.setOnClickListener(new RootClickListener(view8, view8, this));

        View vipTagView = holder.vipIcon;
        if (vipTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
            throw null;
        }
        vipTagView.setVisibility(showVipTag ? 0 : 8);
        View view9 = holder.onlineStateIcon;
        if (view9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
            throw null;
        }
        view9.setVisibility(showOnlineStatus ? 0 : 8);
        View view10 = holder.busyStateIcon;
        if (view10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
            throw null;
        }
        view10.setVisibility(showBusyState ? 0 : 8);

        // There are exactly three photo slots, so entries in photoUrls past the third are ignored.
        ImageView[] photoViews = new ImageView[3];
        ImageView photo1 = holder.photo1;
        if (photo1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoImage1");
            throw null;
        }
        photoViews[0] = photo1;
        ImageView photo2 = holder.photo2;
        if (photo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoImage2");
            throw null;
        }
        photoViews[1] = photo2;
        ImageView photo3 = holder.photo3;
        if (photo3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoImage3");
            throw null;
        }
        photoViews[2] = photo3;
        List<ImageView> photoImageViews = CollectionsKt.listOf(photoViews);
        int index = 0;
        for (Object imageObj : photoImageViews) {
            int itemIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView target = (ImageView) imageObj;
            // getOrNull returns null past the end of the list: with photoUrls ["a", ""], slot 0
            // loads "a", slot 1 is cleared for the empty URL and slot 2 is cleared as out of
            // range.
            String url = (String) CollectionsKt.getOrNull(photoUrls, index);
            boolean isEmptyPhoto = url == null || url.length() == 0;

            if (isEmptyPhoto) {
                // Clearing the Glide request before dropping the drawable stops an earlier load on
                // this recycled view from filling it later.
                Glide.with(target).clear(target);
                target.setImageDrawable(null);
            } else {
                BaseRequestOptions builder = Glide.with(target).load(url);
                CenterCrop fitCenter = new CenterCrop();
                RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(4));
                RequestBuilder glideRequest = (RequestBuilder) builder.transform(fitCenter, roundedCorners);
                glideRequest.into(target);
            }
            index = itemIndex;
        }
    }

    public final void refreshSvgaView(SVGAImageView view) {
        // The view's tag remembers which card last set it, and the old tag is read before the new
        // id is written so the test compares against the previous card.
        Object tag = view.getTag();
        Long lastId;
        // A missing tag, or one that is not a Long, counts as no previous card and forces the call
        // to f.
        if (tag instanceof Long) {
            lastId = (Long) tag;
        } else {
            lastId = null;
        }
        long currentId = modelId;

        view.setTag(currentId);
        // Move to the start or end frame unless the same model is still animating.
        boolean isAnimating = view.b;
        // f is skipped only when the b flag is set and the card is unchanged: id 42 still holding
        // the view with b set skips it, while a view recycled from card 7 to card 42 calls f.
        if (!isAnimating || lastId == null || currentId != lastId.longValue()) {
            double videoProgress = playFromStart ? 0.0 : 1.0;
            view.f(videoProgress);
        }
    }

    /**
     * Both bind overloads cast and delegate to bindHolder, so either entry point binds the same
     * way; the attach and detach overloads below mirror the Object versions above.
     */
    @Override
    public final void bind(Object holder) {
        bindHolder((MatchWithPhotoHolder) holder);
    }

    @Override
    public final int getDefaultLayout() {
        // The layout resource Epoxy inflates for each card.
        return 2131558670;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bindHolder((MatchWithPhotoHolder) holder);
    }

    @Override
    public final void onViewDetachedFromWindow(EpoxyHolder holder) {
        MatchWithPhotoHolder viewHolder = (MatchWithPhotoHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        viewHolder.getSayHiEffectSvgaView().d();
    }

    @Override
    public final void onViewAttachedToWindow(EpoxyHolder holder) {
        MatchWithPhotoHolder viewHolder = (MatchWithPhotoHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Function0<Unit> defaultCallback = SvgaHelper.initCallback;
        VideoLoadedCallback loadCallback = new VideoLoadedCallback(this, viewHolder);

        SvgaHelper.loadAsset(viewHolder.getSayHiEffectSvgaView(),
                            "sayhi_effect.svga",
                            loadCallback,
                            true,
                            4);
    }

}
