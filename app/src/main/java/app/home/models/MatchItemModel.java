/*
 * Binds one match-list card in an Epoxy list: bind copies the model's public fields into the
 * MatchViewHolder's views and picks either a voice-intro player or a text signature by
 * voiceDuration. On each attach the say-hi SVGA asset is loaded, and VideoItemCallback passes it
 * on to setupSvgView, which tags the view with seqId so a rebind of the same card can skip
 * resetting it. On detach the view's d() is called. Taps on the card and on the animation lock the
 * tapped view for 500 ms and run the model's callbacks in a coroutine on the main scope.
 */
package app.home.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

import app.permission.SvgaHelper;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import kotlin.Unit;
import com.airbnb.epoxy.EpoxyHolder;
import com.opensource.svgaplayer.SVGAImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.userdetail.ActionClickListener;

import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.Glide;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.blankj.utilcode.util.SizeUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public abstract class MatchItemModel extends EpoxyModelWithHolder {

  /**
   * Run when the card's root view is tapped, through ProfileClickListener; when null, a tap only
   * locks the root for 500 ms.
   */
  public Function0<Unit> onRootClick;
  public Function0<Unit> onCoinsClick;
  /**
   * Identifies the card for setupSvgView: it is stored as the SVGA view's tag and compared with
   * the previous tag, which tells a rebind of the same card apart from a recycled view that showed
   * another one.
   */
  public long seqId;
  /**
   * Zero selects the text-signature layout; any other value shows the voice player with the number
   * and a trailing double quote, so 12 is shown as 12".
   */
  public int voiceDuration;
  /**
   * True shows the pause icon on the voice status icon, and false shows the play icon.
   */
  public boolean voicePlaying;
  public boolean male;
  public boolean authenticated;
  public boolean vip;
  public boolean online;
  public boolean showMedal;
  public boolean hasCoins;
  public boolean busy;
  /**
   * When true the root keeps background color 0 (transparent); otherwise bind resolves the theme's
   * item background attribute.
   */
  public boolean transparentBackground;
  public String avatarUrl = "";
  public String nickname = "";
  public String basicInfo = "";
  public String signature = "";
  /**
   * setupSvgView passes 0.0 to the view's f when this is true and 1.0 when it is false;
   * VoicePlayCoroutine reads it again at tap time to choose between the two voice callbacks.
   */
  public boolean clickToPlay = true;
  /**
   * Optional callbacks for a tap on the say-hi animation; clickToPlay decides which one runs, and
   * a null one is skipped.
   */
  public Function0<Unit> onVoicePause;
  public Function0<Unit> onVoicePlay;

  /**
   * Loads the say-hi SVGA asset each time the holder's view attaches; VideoItemCallback sets the
   * loaded entity on the view and then runs setupSvgView.
   */
  @Override
  public final void onViewAttachedToWindow(Object obj) {
    MatchViewHolder holder = (MatchViewHolder) obj;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Function0<Unit> function0 = SvgaHelper.initCallback;
    SVGAImageView say_hi_effect_svga = holder.getSayHiEffectSvgaView();
    VideoItemCallback callback = new VideoItemCallback(this, holder);
    SvgaHelper.loadAsset(say_hi_effect_svga, "sayhi_effect.svga", callback, true, 4);
  }

  /**
   * Calls d() on the say-hi view when the card leaves the window; this pairs with the load started
   * on attach.
   */
  @Override
  public final void onViewDetachedFromWindow(Object obj) {
    MatchViewHolder holder = (MatchViewHolder) obj;
    Intrinsics.checkNotNullParameter(holder, "holder");
    SVGAImageView say_hi_effect_svga = holder.getSayHiEffectSvgaView();
    say_hi_effect_svga.d();
  }

  /**
   * EpoxyHolder overload with the same body as the Object one, so either dispatch path starts the
   * asset load.
   */
  @Override
  public final void onViewAttachedToWindow(EpoxyHolder holder) {
    MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
    Intrinsics.checkNotNullParameter(matchViewHolder, "holder");
    Function0<Unit> function0 = SvgaHelper.initCallback;
    SVGAImageView say_hi_effect_svga = matchViewHolder.getSayHiEffectSvgaView();
    VideoItemCallback callback = new VideoItemCallback(this, matchViewHolder);
    SvgaHelper.loadAsset(say_hi_effect_svga, "sayhi_effect.svga", callback, true, 4);
  }

  /**
   * Bridges the untyped Epoxy callback to the typed bind below; a holder that is not a
   * MatchViewHolder fails the cast.
   */
  @Override
  public final void bind(Object obj) {
    bind((MatchViewHolder) obj);
  }

  @Override
  public final void onViewDetachedFromWindow(EpoxyHolder matchViewHolder) {
    MatchViewHolder holder = (MatchViewHolder) matchViewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    SVGAImageView say_hi_effect_svga = holder.getSayHiEffectSvgaView();
    say_hi_effect_svga.d();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.match_item;
  }

  /**
   * Writes the model's fields into the holder's views. Each view reference is checked first, and
   * an unset one throws with the property name, so the holder must be fully bound before this
   * runs. The click listeners are created anew on every bind, so a recycled view's listeners refer
   * to this model and not to the one it last showed.
   */
  public final void bind(MatchViewHolder matchViewHolder) {
    int i = 0;
    Intrinsics.checkNotNullParameter(matchViewHolder, "holder");
    View view = matchViewHolder.itemView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootView");
      throw null;
    }
    // The background color starts at 0 and stays 0 when transparentBackground is true.
    int i2 = 0;
    if (!this.transparentBackground) {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      TypedValue typedValue = new TypedValue();
      // The attribute is resolved with references followed. If it names a color resource
      // (resourceId > 0), that color is loaded; otherwise the raw value in data is used as the
      // color.
      context.getTheme().resolveAttribute(R.attr.sc_colorItemBackgroundAttr, typedValue, true);
      int i3 = typedValue.resourceId;
      if (i3 > 0) {
        i2 = ContextCompat.getColor(context, i3);
      } else {
        i2 = typedValue.data;
      }
    }

    view.setBackgroundColor(i2);
    ImageView imageView = matchViewHolder.avatarImageView;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
      throw null;
    }
    // The avatar is center-cropped first, and then 8 dp rounded corners are cut from the cropped
    // image, in that order.
    RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(imageView).load(this.avatarUrl)
        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
    ImageView imageView2 = matchViewHolder.avatarImageView;
    if (imageView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
      throw null;
    }
    request.into(imageView2);
    TextView textView = matchViewHolder.nicknameTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
      throw null;
    }
    textView.setText(this.nickname);

    View view2 = matchViewHolder.coinsIconView;
    if (view2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("coinsImageView");
      throw null;
    }
    // Visibility 0 is VISIBLE and 8 is GONE, so the coins icon takes no space when hasCoins is
    // false.
    view2.setVisibility(this.hasCoins ? 0 : 8);

    TextView textView2 = matchViewHolder.simpleInfoTextView;
    if (textView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
      throw null;
    }
    textView2.setText(this.basicInfo);


    // A non-zero voiceDuration shows the player and hides the signature. Zero does the reverse and
    // removes the player listener set by an earlier bind of this recycled view.
    if (this.voiceDuration != 0) {
      TextView textView3 = matchViewHolder.personSignatureTextView;
      if (textView3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
        throw null;
      }
      textView3.setText("");
      textView3.setVisibility(8);
      View view3 = matchViewHolder.voiceIntroduceView;
      if (view3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        throw null;
      }
      view3.setVisibility(0);
      TextView textView4 = matchViewHolder.voiceLengthTextView;
      if (textView4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
        throw null;
      }
      // For voiceDuration 15 the label reads 15".
      textView4.setText(this.voiceDuration + "\"");
      View view4 = matchViewHolder.voiceIntroduceView;
      if (view4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        throw null;
      }
      view4.setOnClickListener(new ActionClickListener(5, this));
    } else {
      TextView textView5 = matchViewHolder.personSignatureTextView;
      if (textView5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
        throw null;
      }
      textView5.setText(this.signature);
      textView5.setVisibility(0);
      View view5 = matchViewHolder.voiceIntroduceView;
      if (view5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        throw null;
      }
      view5.setVisibility(8);
      TextView textView6 = matchViewHolder.voiceLengthTextView;
      if (textView6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
        throw null;
      }
      // The hidden length label is reset to 0, so a recycled view does not keep the previous
      // card's duration.
      textView6.setText("0");
      View view6 = matchViewHolder.voiceIntroduceView;
      if (view6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        throw null;
      }
      view6.setOnClickListener(null);
    }

    ImageView imageView3 = matchViewHolder.playStatusIconView;
    if (imageView3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
      throw null;
    }
    imageView3.setImageResource(voicePlaying ? R.drawable.audio_air_pause : R.drawable.audio_air_play);

    View view3 = matchViewHolder.authIconView;
    if (view3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
      throw null;
    }
    view3.setVisibility(authenticated ? 0 : 8);

    ImageView imageView4 = matchViewHolder.sexIconImageView;
    if (imageView4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
      throw null;
    }
    imageView4.setImageResource(male ? R.drawable.icon_sex_male : R.drawable.icon_sex_female);

    TextView textView7 = matchViewHolder.personSignatureTextView;
    if (textView7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
      throw null;
    }
    textView7.setText(signature);

    // setupSvgView runs on every bind as well as from the asset callback, so the tag and start
    // position follow the new model even when the asset is already loaded.
    setupSvgView(matchViewHolder.getSayHiEffectSvgaView());
    SVGAImageView say_hi_effect_svga = matchViewHolder.getSayHiEffectSvgaView();
    // The same SVGA view is passed twice: once as the view to lock against repeated taps, and once
    // as the view the coroutine animates.
    say_hi_effect_svga.setOnClickListener(new VoicePlayClickListener(say_hi_effect_svga, say_hi_effect_svga, this));

    View view4 = matchViewHolder.itemView;
    if (view4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootView");
      throw null;
    }
    // The root view is passed twice in the same way: it is locked for 500 ms after a tap and is
    // also handed to the coroutine.
    view4.setOnClickListener(new ProfileClickListener(view4, view4, this));

    View view7 = matchViewHolder.vipIconView;
    if (view7 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
      throw null;
    }
    view7.setVisibility(vip ? 0 : 8);

    View view8 = matchViewHolder.onlineStateView;
    if (view8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
      throw null;
    }
    view8.setVisibility(online ? 0 : 8);

    View view9 = matchViewHolder.busyStateView;
    if (view9 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
      throw null;
    }
    // i is still 0 (VISIBLE) here; it becomes 8 (GONE) only when the user is not busy.
    if (!busy) {
      i = 8;
    }
    view9.setVisibility(i);
  }

  @Override
  public final void bind(EpoxyHolder holder) {
    bind((MatchViewHolder) holder);
  }


  /**
   * Tags the view with seqId and sets one loop. It then calls f with 0.0 or 1.0, chosen by
   * clickToPlay, unless the view's b is set and the previous tag equals seqId. Example: rebinding
   * card 42 onto a view already tagged 42 with b set skips the call, while binding card 43 onto it
   * makes the call.
   */
  public final void setupSvgView(SVGAImageView sVGAImageView) {
    Long l;
    Object tag = sVGAImageView.getTag();
    // A tag that is missing or is not a Long counts as no previous card, which always leads to the
    // f call.
    if (tag instanceof Long) {
      l = (Long) tag;
    } else {
      l = null;
    }
    long j = this.seqId;
    sVGAImageView.setTag(Long.valueOf(j));
    sVGAImageView.setLoops(1);
    if (!sVGAImageView.b || l == null || j != l.longValue()) {
      sVGAImageView.f(this.clickToPlay ? 0.0d : 1.0d);
    }
  }

  /**
   * Handles a tap on the card root. It makes the view unclickable, launches ProfileClickCoroutine
   * to run onRootClick, and posts a runnable that makes the view clickable again after 500 ms, so
   * taps within that window are ignored.
   */
  public static final class ProfileClickListener implements View.OnClickListener {

    public final View view;
    public final View svgaView;
    public final MatchItemModel model;

    public ProfileClickListener(View view, View view2, MatchItemModel card) {
      this.view = view;
      this.svgaView = view2;
      this.model = card;
    }

    @Override
    public final void onClick(View clicked) {
      this.view.setClickable(false);
      // Each tap launches into a new MainScope; the body runs on the main dispatcher and has no
      // suspension point.
      CoroutineScope scope = CoroutineScopeKt.MainScope();
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileClickCoroutine(svgaView, null, model));
      // The re-enable is posted on the same view, so it runs on the UI thread 500 ms later,
      // whether or not the coroutine has already finished.
      this.view.postDelayed(new ReenableProfileClickRunnable(this.view), 500L);
    }

    /**
     * Coroutine body for a root tap: create copies view and model into a new instance bound to the
     * given continuation, and invoke runs that instance with Unit.
     */
    public static final class ProfileClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
      public final View view;
      public final MatchItemModel model;

      @Override
      public final Object invoke(Object value, Object completion) {
        return ((ProfileClickCoroutine) create((CoroutineScope) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the callback is touched.
        ResultKt.throwOnFailure(result);
          Function0<Unit> function0 = model.onRootClick;
        if (function0 != null) {
          function0.invoke();
        }
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileClickCoroutine(view, continuation, model);
      }

      public ProfileClickCoroutine(View view, Continuation continuation, MatchItemModel card) {
        super(2, continuation);
        this.view = view;
        this.model = card;
      }

    }
  }


  /**
   * Posted 500 ms after a root tap to undo the setClickable(false) done in ProfileClickListener.
   */
  public static final class ReenableProfileClickRunnable implements Runnable {

    public final View view;

    public ReenableProfileClickRunnable(View view) {
      this.view = view;
    }

    @Override
    public final void run() {
      view.setClickable(true);
    }
  }

  /**
   * Posted 500 ms after a tap on the say-hi animation to undo the setClickable(false) done in
   * VoicePlayClickListener.
   */
  public static final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
      this.view = view;
    }

    @Override
    public final void run() {
      view.setClickable(true);
    }
  }

  /**
   * Handles a tap on the say-hi animation with the same 500 ms lock as ProfileClickListener, but
   * launches VoicePlayCoroutine.
   */
  public static final class VoicePlayClickListener implements View.OnClickListener {

    public final View view;
    public final View svgaView;
    public final MatchItemModel model;

    public VoicePlayClickListener(SVGAImageView view, SVGAImageView view2, MatchItemModel card) {
      this.view = view;
      this.svgaView = view2;
      this.model = card;
    }

    @Override
    public final void onClick(View clicked) {
      this.view.setClickable(false);
      CoroutineScope scope = CoroutineScopeKt.MainScope();
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoicePlayCoroutine(svgaView, null, model));
      this.view.postDelayed(new ReenableClickRunnable(this.view), 500L);
    }

    public static final class VoicePlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
      public final View view;
      public final MatchItemModel model;

      @Override
      public final Object invoke(Object value, Object completion) {
        return ((VoicePlayCoroutine) create((CoroutineScope) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The stored view is the SVGA view that bind passed in, so the cast holds for listeners
        // created there.
        SVGAImageView svga = (SVGAImageView) view;
        MatchItemModel model2 = model;
        // When clickToPlay is true at tap time, the coroutine calls onVoicePlay, sets one loop and
        // calls e on the view; when it is false, it only calls onVoicePause.
        if (model2.clickToPlay) {
            Function0<Unit> function0 = model2.onVoicePlay;
          if (function0 != null) {
            function0.invoke();
          }
          svga.setLoops(1);
          svga.e();
        } else {
            Function0<Unit> function02 = model2.onVoicePause;
          if (function02 != null) {
            function02.invoke();
          }
        }
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation create(Object obj, Continuation continuation) {
        return new VoicePlayCoroutine(view, continuation, model);
      }

      public VoicePlayCoroutine(View view, Continuation continuation, MatchItemModel card) {
        super(2, continuation);
        this.view = view;
        this.model = card;
      }

    }
  }
}
