/*
 * Binds an image message row. It gives the sender avatar its URL, VIP badge and a debounced click.
 * It then fits the picture view to the image's reported pixel size, and loads the image through
 * Glide with center cropping and rounded corners. ImageMessageHolder supplies the views, and bind
 * reads fields that a generated builder fills through guarded setters.
 */
package app.chat.voice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.mobile.auth.R;

import app.chat.items.ClickDispatchListener;
import chat.session.OnClickDispatcher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pub.fury.im.widget.MessageAvatar;

public abstract class ImageMessageModelBase
    extends MessageModelBase<ImageMessageModelBase.ImageMessageHolder> {

  public String imageUrl;
  public String senderAvatarUrl;
  public int imgHeight;
  public int imgWidth;

  public Function1<? super View, Unit> onImageClick;

  @Override
  public final void bind(ImageMessageHolder holder) {
    MessageAvatar senderAvatar = holder.senderAvatar;
    MessageAvatar senderAvatar2 = senderAvatar;

    senderAvatar.setAvatarUrl(senderAvatarUrl);
    senderAvatar.setVip(vip);
    // The same avatar view is passed twice, so the view that gets disabled is also the one handed
    // to clickAction.
    senderAvatar.setOnClickListener(new AvatarClickListener(senderAvatar2, senderAvatar, this));

    holder.message.setOnClickListener(new OnClickDispatcher(28, this));

    int imgHeight = this.imgHeight;
    int imgWidth = this.imgWidth;

    ImageView targetView = holder.message;

    // If either size is zero, the layout params stay untouched, so a recycled view keeps the size
    // set by an earlier bind.
    if (imgHeight != 0 && imgWidth != 0) {
      int imageHeight = 0;
      int imageWidth = 0;

      // 1、调整宽度
      // 此处先兼容竖向的和长图，图片高度大于宽度的尺寸调整
      if (imgHeight > imgWidth) {
        float ratio = 1f * imgHeight / imgWidth; // 1.xx

        // Taking 1dp as 1px, a 100 wide by 200 high image has ratio 2.0 and gets (int)(162 * 200 /
        // 100 * 0.75) = 243, under the 300 cap. A ratio of exactly 1.5 counts as not long and
        // stays at 162.
        if (ratio > 1.5) {
          // 长图
          imageWidth = SizeUtils.dp2px(162);
          imageWidth = (int) (imageWidth * imgHeight * 1f / imgWidth * 0.75);

          if (imageWidth > SizeUtils.dp2px(300)) {
            imageWidth = SizeUtils.dp2px(300);
          }
        } else {
          imageWidth = SizeUtils.dp2px(162);
        }
      } else {
        // 全部采用 162
        imageWidth = SizeUtils.dp2px(162);
      }

      final int minSize = SizeUtils.dp2px(50);

      // 3、调整高度，并修正比例
      if (imgHeight > imgWidth) {
        // For portrait images the step-one value becomes the height and the width keeps the ratio:
        // 100x200 gives 243 high and 100 * 243 / 200 = 121 wide. Landscape 400x200 gives 162 wide
        // and 81 high.
        imageHeight = imageWidth;
        imageWidth = imgWidth * imageHeight / imgHeight;
      } else {
        imageHeight = imgHeight * imageWidth / imgWidth;
      }

      // The 50dp floors apply to each side on its own, so a 1000x50 image, scaled to 162x8,
      // becomes 162x50 and loses its aspect ratio.
      if (imageHeight < minSize) {
        imageHeight = minSize;
      }

      if (imageWidth < minSize) {
        imageWidth = minSize;
      }

      ViewGroup.LayoutParams params = targetView.getLayoutParams();

      params.width = imageWidth;
      params.height = imageHeight;

      targetView.setLayoutParams(params);
    }

    // Setting null clears a long-click listener left over from an earlier bind of a recycled view.
    targetView.setOnLongClickListener(clickFilter != null ? new ClickDispatchListener(1, clickFilter) : null);

    float dp8 = SizeUtils.dp2px(8);
    float leftBottom = sentByCurrentUser ? dp8 : 0.0f;
    float rightBottom = !sentByCurrentUser ? dp8 : 0.0f;

    // Glide takes the corners as top-left, top-right, bottom-right, bottom-left. A sent image
    // therefore keeps its top-right corner square, a received one its top-left, and both bottom
    // corners get 8dp.
    Glide.with(targetView)
        .load(imageUrl)
        .placeholder(2131231538)
        .transform(new CenterCrop(), new GranularRoundedCorners(leftBottom, rightBottom, dp8, dp8))
        .into(targetView);
  }

  @Override
  public final int getSentLayout() {
    return 2131558678;
  }

  @Override
  public final int getReceivedLayout() {
    return 2131558679;
  }

  public final class ImageMessageHolder extends EpoxyHolder {

    public MessageAvatar senderAvatar;
    public ImageView message;

    @Override
    public final void bindView(View itemView) {
      // R.id.senderAvatar
      View findViewById = itemView.findViewById(2131363155);
      this.senderAvatar = (MessageAvatar) findViewById;

      View findViewById2 = itemView.findViewById(R.id.message);
      this.message = (ImageView) findViewById2;
    }
  }
}
