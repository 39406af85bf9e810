/*
 * Receives the result of loading the say-hi SVGA asset for one card. A non-null SVGAVideoEntity is
 * set on the holder's animation view, and in either case the model's setupSvgView then runs on
 * that view, so its tag and start position match the card.
 */
package app.home.models;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class VideoItemCallback extends Lambda implements Function1 {
  public final MatchItemModel model;
  public final MatchViewHolder holder;

  @Override
  public final Object invoke(Object obj) {
    SVGAVideoEntity videoItem = (SVGAVideoEntity) obj;
    MatchViewHolder holder = this.holder;
    if (videoItem != null) {
      holder.getSayHiEffectSvgaView().setVideoItem(videoItem);
    }
    SVGAImageView say_hi_effect_svga2 = holder.getSayHiEffectSvgaView();
    MatchItemModel model2 = model;
    model2.setupSvgView(say_hi_effect_svga2);
    return Unit.INSTANCE;
  }

  public VideoItemCallback(MatchItemModel model, MatchViewHolder holder) {
    super(1);
    this.model = model;
    this.holder = holder;
  }
}
