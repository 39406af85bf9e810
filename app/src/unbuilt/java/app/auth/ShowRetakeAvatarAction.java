package app.auth;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Unit;

public final class ShowRetakeAvatarAction extends Lambda implements Function0 {

  public final RealNameAuthPage page;
  public final String url;

  public ShowRetakeAvatarAction(RealNameAuthPage realNameAuthPage, String url) {
      super(0);
      this.page = realNameAuthPage;
      this.url = url;
  }

  @Override
  public final Object invoke() {
      RealNameAuthPage realNameAuthPage = page;
      ((RequestBuilder) Glide.with(realNameAuthPage).load(url).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into((ImageView) realNameAuthPage.findView(realNameAuthPage, 2131363006));
      MaterialButton materialButton = (MaterialButton) realNameAuthPage.findView(realNameAuthPage, 2131363287);
      // Both view updates are skipped when the view is absent.
      if (materialButton != null) {
          materialButton.setText("重新拍照");
      }
      int i = RealNameAuthPage.ZERO;
      ImageView imageView = (ImageView) realNameAuthPage.findView(realNameAuthPage, 2131363006);
      if (imageView != null) {
          // The background is cleared so nothing set behind the photo view shows around the loaded
          // image.
          imageView.setBackground(null);
      }
      // A zero delay still queues ViewCreatedContinuation in the page's scope instead of running
      // it inline.
      CoroutineScopes.launch(realNameAuthPage, 0L, new ViewCreatedContinuation(realNameAuthPage, this.url, null));
      return Unit.INSTANCE;
  }
}
