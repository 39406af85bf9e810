/*
 * Subclass of ManualRealNameAuthPage that only supplies a fixed content layout resource through
 * getContentLayoutId.
 */
package app.ui;

import app.auth.ManualRealNameAuthPage;

public final class PlaceholderFragment extends ManualRealNameAuthPage {
  public final int contentLayoutId;

  public PlaceholderFragment() {
    contentLayoutId = 2131558969;
  }

  @Override
  public final int getContentLayoutId() {
    return contentLayoutId;
  }
}
