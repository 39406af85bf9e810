/*
 * Wraps an InputConnection so that content committed by an input method goes first to
 * MultiActionListener.handleCommitContent; the wrapped connection receives it only when that
 * returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

  public final MultiActionListener callback;

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo,
                               int i2, Bundle bundle) {
      // Null info, or an API level below 25, gives null here, and that null is passed on to the
      // listener.
      InputContent inputContent = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new InputContent(new InputContent.PlatformInputContent(inputContentInfo));
      if (((MultiActionListener) this.callback).handleCommitContent(inputContent, i2, bundle)) {
          return true;
      }
      return super.commitContent(inputContentInfo, i2, bundle);
  }

  public ContentInputConnection(InputConnection inputConnection, MultiActionListener listener) {
      // Passing false as the mutable flag means the wrapped target cannot be replaced after
      // construction.
      super(inputConnection, false);
      callback = listener;
  }
}
