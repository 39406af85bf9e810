/*
 * Stores a chosen image path on the manual real-name auth page and shows it in the matching
 * preview with Glide, center-cropped with 8 dp rounded corners. The page's isFrontImage flag
 * decides both the field written and the ImageView targeted. The flag is read when the action
 * runs, not when it is created, so a flag changed during the post delay redirects the image.
 */
package app.auth;

import android.widget.ImageView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Unit;

public final class SetAvatarImageAction extends Lambda implements Function0 {

  public final ManualRealNameAuthPage page;
  public final String url;

  public SetAvatarImageAction(ManualRealNameAuthPage page, String url) {
      super(0);
      this.page = page;
      this.url = url;
  }

  @Override
  public final Object invoke() {
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      String imageUrl = url;
      // When true, the path is stored in realName and loaded into the first preview. When false,
      // it is stored in idNumber and loaded into the second preview.
      if (manualRealNameAuthPage.isFrontImage) {
          manualRealNameAuthPage.realName = imageUrl;
      } else {
          manualRealNameAuthPage.idNumber = imageUrl;
      }
      ((RequestBuilder) Glide.with(manualRealNameAuthPage).load(imageUrl).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into(manualRealNameAuthPage.isFrontImage ? (ImageView) manualRealNameAuthPage.findView(manualRealNameAuthPage, 2131362443) : (ImageView) manualRealNameAuthPage.findView(manualRealNameAuthPage, 2131362028));
      return Unit.INSTANCE;
  }
}
