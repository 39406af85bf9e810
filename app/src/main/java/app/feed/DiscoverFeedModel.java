/*
 * Epoxy model for one discover-feed entry. The caller fills the public fields, and bind copies
 * them into the FeedThumbUpHolder views and attaches click listeners. Every tap follows the same
 * path: a listener locks its view for 500 ms, launches an action coroutine, and the action calls
 * one of the callback fields. The say-hi SVGA animation is loaded when the view attaches.
 * applyVideoState runs both from bind and from the load callback, so the frame follows
 * videoPlaying whichever of the two finishes last.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import app.grid.GridImage;
import app.image.AvatarTransformation;
import app.image.ImageTransformation;
import app.permission.DateUtils;
import app.permission.SvgaHelper;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.widget.grid.ImageGrid;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public abstract class DiscoverFeedModel extends EpoxyModelWithHolder<FeedThumbUpHolder> {
  public String content = "";
  public String nickname = "";
  public String avatarUrl = "";
  public boolean avatarClickable = true;
  /**
   * In bind, the value 1 picks one sex icon and every other value picks the other.
   */
  public int gender = 1;
  public String basicInfo = "";
  public List<PhotoInfo> photos = CollectionsKt.emptyList();
  /**
   * May be null; bind treats null as an empty string.
   */
  public String location;
  /**
   * Only a value above 0 adds a formatted time to the location line.
   */
  public long releaseTime;
  public boolean liked;
  public long thumbUpCount;
  /**
   * Stored in the say-hi view's tag so that applyVideoState can tell a rebind of the same effect
   * from a new one.
   */
  public long effectId;
  public boolean moreVisible = true;
  public boolean videoVisible;
  public boolean videoPlaying;
  /**
   * All callback fields may be null. Each action or adapter checks for null before calling one.
   */
  public Function0<Unit> onAvatarClick;
  public Function1<? super View, Unit> onMoreClick;
  public Function0<Unit> onVideoPlay;
  public Function0<Unit> onVideoPause;
  public Function1<? super Boolean, Unit> onThumbUpChanged;
  public Function1<? super Integer, Unit> onPhotoSelected;
  public boolean vip;
  public boolean humanAuth;
  
  @Override
  public final int getDefaultLayout() {
    // The layout resource id that Epoxy inflates for this model's holder.
    return 2131558644;
  }
  
  @Override
  public final void bind(FeedThumbUpHolder holder) {
    // 0 and 8 are View.VISIBLE and View.GONE. Null or empty content hides the text view, but
    // setText still runs.
    holder.getContentTextView().setVisibility((this.content != null && this.content.length() > 0) ? 0 : 8);
    holder.getContentTextView().setText(this.content);
    holder.getNicknameTextView().setText(this.nickname);
    RequestBuilder<Drawable> n_21 = (RequestBuilder) Glide.with(holder.getAvatarImageView()).load(this.avatarUrl).transform(new ImageTransformation(), new AvatarTransformation());
    n_21.into(holder.getAvatarImageView());
    ImageView view = holder.getAvatarImageView();
    // The listener keeps this model, so the action reads avatarClickable and onAvatarClick at tap
    // time, not at bind time.
    view.setOnClickListener(new AvatarClickListener(view, view, this));
    String string = this.location;
    if (string == null)
      string = "";  
    // This builds "location·time". For example, location "A" with releaseTime 5 gives "A·"
    // followed by the formatted string. A null location with releaseTime 5 gives only the
    // formatted string. A null location with releaseTime 0 gives "", which hides the view.
    if (this.releaseTime > 0L) {
      if (string.length() > 0)
        string = string.concat("·");  
      StringBuilder stringBuilder = new StringBuilder(string);
      TextView textView = holder.getReleaseTimeAndViewCount();
      // The time from DateUtils.formatTime is the only format argument to a string resource.
      String str = textView.getContext().getString(2131887149, (new Object[] { DateUtils.formatTime(holder.getReleaseTimeAndViewCount().getContext(), this.releaseTime) }));
      string = stringBuilder.append(str).toString();
    } 
    // Empty text hides the view, so no blank row is left.
    holder.getReleaseTimeAndViewCount().setVisibility((string.length() > 0) ? 0 : 8);
    holder.getReleaseTimeAndViewCount().setText(string);
    if (this.liked) {
      holder.getThumbUpIcon().setImageResource(2131231535);
    } else {
      holder.getThumbUpIcon().setImageResource(2131231536);
    } 
    holder.getThumbUpNumberTextView().setText(DateUtils.formatCompactCount(this.thumbUpCount));
    View thumbUpBtn = holder.getThumbUpBtn();
    // ThumbUpClickAction sends the opposite of liked. The icon above changes only when the model
    // is bound again with a new liked value.
    thumbUpBtn.setOnClickListener(new ThumbUpClickListener(thumbUpBtn, thumbUpBtn, this));
    holder.getMoreBtn().setVisibility(this.moreVisible ? 0 : 8);
    Button button = holder.getMoreBtn();
    button.setOnClickListener(new MoreClickListener(button, button, this));
    holder.getVipIcon().setVisibility(this.vip ? 0 : 8);
    holder.getHumanAuthIcon().setVisibility(this.humanAuth ? 0 : 8);
    SVGAImageView sVGAImageView = holder.getSayhiBtn();
    // applyVideoState is also called from VideoItemCallback once the asset has loaded, so it runs
    // here even if no video item has been set yet.
    applyVideoState(sVGAImageView);
    holder.getSayhiBtn().setVisibility(this.videoVisible ? 0 : 8);
    SVGAImageView view1 = holder.getSayhiBtn();
    view1.setOnClickListener(new VideoClickListener(view1, view1, this));
    holder.getSexImage().setImageResource((this.gender == 1) ? 2131231433 : 2131231618);
    holder.getBasicInfoTextView().setText(this.basicInfo);
    ImageGrid imageGrid = holder.getImageFlow();
    Context context = imageGrid.getContext();
    // Empty photos hide the grid and skip setAdapter, so whatever adapter was set before stays on
    // the hidden grid.
    imageGrid.setVisibility(this.photos.isEmpty() ? 8 : 0);
    if (!this.photos.isEmpty()) {
      List<PhotoInfo> list = this.photos;
      // collectionSizeOrDefault returns the list's size here, because a List is a Collection.
      ArrayList imageFlowItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      for (PhotoInfo photoInfo : list) {
        // One GridImage per photo, in photos order, holding its url and thumbnail url.
        imageFlowItems.add(new GridImage(photoInfo.getUrl(), photoInfo.getThumbnailUrl(), 124));
      } 
      imageGrid.setAdapter(new PhotoGridAdapter(imageFlowItems, this));
    } 
  }
  
  // 只有绑定的条目变化或动画未在播放时才重新定位动画帧。
  public final void applyVideoState(SVGAImageView paramSVGAImageView) {
    // The tag holds the effectId from the last call. Anything that is not a Long, such as no tag,
    // counts as no previous id.
    Object object = paramSVGAImageView.getTag();
    Long previousId;
    if (object instanceof Long) {
      previousId = (Long) object;
    } else {
      previousId = null;
    } 
    long l1 = this.effectId;
    // The tag is overwritten before the check. The next call therefore compares against this
    // effectId.
    paramSVGAImageView.setTag(Long.valueOf(l1));
    // This plays a single loop.
    paramSVGAImageView.setLoops(1);
    // f is skipped only when b is set and the stored id equals effectId. For example, a rebind
    // with the same effectId while b is set changes nothing. A new effectId calls f with 1.0 if
    // videoPlaying is true, or 0.0 if it is false.
    if (!(paramSVGAImageView.b && previousId != null && l1 == previousId.longValue())) {
      double d1;
      if (this.videoPlaying) {
        d1 = 1.0D;
      } else {
        d1 = 0.0D;
      } 
      paramSVGAImageView.f(d1);
    } 
  }
  
  @Override
  public final void onViewAttachedToWindow(FeedThumbUpHolder holder) {
    SVGAImageView sVGAImageView = holder.getSayhiBtn();
    String str = "sayhi_effect.svga";
    // The say-hi asset loads on every attach. VideoItemCallback sets the loaded entity and applies
    // this model's state, and true and 4 go to SvgaHelper unchanged.
    SvgaHelper.loadAsset(sVGAImageView, str, new VideoItemCallback(this, holder), true, 4);
  }
  
  @Override
  public final void onViewDetachedFromWindow(FeedThumbUpHolder holder) {
    // This calls d on the say-hi view each time the view detaches. The next attach loads the asset
    // again.
    holder.getSayhiBtn().d();
  }
}
