/*
 * Settings page that shows the app's launcher icon. The constructor fixes the layout resource that
 * getLayoutId returns. After the base setup, onViewCreated sets the launcher mipmap on the icon
 * ImageView.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.setting.SettingPage;
import bd.Intrinsics;

/**
 * 显示应用图标
 */
public final class LauncherIconFragment extends SettingPage {
  public final int layoutId;

  public LauncherIconFragment() {
    layoutId = 2131558946;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.f(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((ImageView) findView(this, com.mobile.auth.R.id.icon)).setImageResource(cn.jalvatra.android.R.mipmap.ic_launcher);
  }

  @Override
  public final int getLayoutId() {
    return layoutId;
  }
}
