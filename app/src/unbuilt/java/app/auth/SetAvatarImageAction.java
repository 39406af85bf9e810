package app.auth;

import android.widget.ImageView;

public final class SetAvatarImageAction extends bd.l_2 implements ad.a_2 {

  public final ManualRealNameAuthPage page;
  public final String url;

  public SetAvatarImageAction(ManualRealNameAuthPage page, String url) {
      super(0);
      this.page = page;
      this.url = url;
  }

  @Override
  public final Object C() {
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      String imageUrl = url;
      // isFrontImage decides which field gets the URL and which view shows it. With it true,
      // realName is set and the first view is loaded.
      if (manualRealNameAuthPage.isFrontImage) {
          manualRealNameAuthPage.realName = imageUrl;
      } else {
          manualRealNameAuthPage.idNumber = imageUrl;
      }
      ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.g(manualRealNameAuthPage).l(imageUrl).z(new d7.k_2(), new d7.a0_2(com.blankj.utilcode.util.m_2.a(8)))).G(manualRealNameAuthPage.isFrontImage ? (ImageView) manualRealNameAuthPage.findView(manualRealNameAuthPage, 2131362443) : (ImageView) manualRealNameAuthPage.findView(manualRealNameAuthPage, 2131362028));
      return pc.m_2.a;
  }
}
