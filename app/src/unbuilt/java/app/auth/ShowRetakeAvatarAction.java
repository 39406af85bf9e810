/*
 * Updates the real-name auth page after a photo: the image at url is passed to a Glide request
 * whose output goes to the preview ImageView, the action button text becomes 重新拍照, and the preview
 * background is cleared. A ViewCreatedContinuation for the page and url is then launched through
 * CoroutineScopes with zero delay. The page and url are captured at construction.
 */
package app.auth;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import scope.task.CoroutineScopes;

public final class ShowRetakeAvatarAction extends bd.l_2 implements ad.a_2 {

  public final RealNameAuthPage page;
  public final String url;

  public ShowRetakeAvatarAction(RealNameAuthPage realNameAuthPage, String url) {
      super(0);
      this.page = realNameAuthPage;
      this.url = url;
  }

  @Override
  public final Object C() {
      RealNameAuthPage realNameAuthPage = page;
      ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.g(realNameAuthPage).l(url).z(new d7.k_2(), new d7.a0_2(com.blankj.utilcode.util.m_2.a(8)))).G((ImageView) realNameAuthPage.findView(realNameAuthPage, 2131363006));
      MaterialButton materialButton = (MaterialButton) realNameAuthPage.findView(realNameAuthPage, 2131363287);
      // A missing button is skipped; the remaining steps still run.
      if (materialButton != null) {
          materialButton.setText("重新拍照");
      }
      int i = RealNameAuthPage.ZERO;
      ImageView imageView = (ImageView) realNameAuthPage.findView(realNameAuthPage, 2131363006);
      // A null preview lookup skips only the background reset; the launch below still happens.
      if (imageView != null) {
          imageView.setBackground(null);
      }
      CoroutineScopes.LaunchKt.launchDelayed(realNameAuthPage, 0L, new ViewCreatedContinuation(realNameAuthPage, this.url, null), 7);
      return pc.m_2.a;
  }
}
