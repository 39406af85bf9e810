/*
 * Loads the real-person auth page's imagePath into one of its ImageViews with Glide,
 * center-cropped with corners rounded by 8 dp converted to pixels. The page is captured at
 * construction and imagePath is read only when invoke runs, so the latest path is shown. It
 * returns Unit, so it fits wherever a no-argument Kotlin function is expected.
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

public final class LoadPhotoAction extends Lambda implements Function0 {

  public final RealPersonAuthPage page;

  public LoadPhotoAction(RealPersonAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object invoke() {
      RealPersonAuthPage realPersonAuthPage = page;
      ((RequestBuilder) Glide.with(realPersonAuthPage).load(realPersonAuthPage.imagePath).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into((ImageView) realPersonAuthPage.findView(realPersonAuthPage, 2131363006));
      return Unit.INSTANCE;
  }
}
