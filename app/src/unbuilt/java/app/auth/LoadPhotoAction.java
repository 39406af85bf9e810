package app.auth;

import android.widget.ImageView;

public final class LoadPhotoAction extends bd.l_2 implements ad.a_2 {

  public final RealPersonAuthPage page;

  public LoadPhotoAction(RealPersonAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object C() {
      // Loads imagePath into the photo view with two transformations, the second built from
      // m_2.a(8).
      RealPersonAuthPage realPersonAuthPage = page;
      ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.g(realPersonAuthPage).l(realPersonAuthPage.imagePath).z(new d7.k_2(), new d7.a0_2(com.blankj.utilcode.util.m_2.a(8)))).G((ImageView) realPersonAuthPage.findView(realPersonAuthPage, 2131363006));
      return pc.m_2.a;
  }
}
