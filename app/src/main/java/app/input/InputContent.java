/*
 * Gives one view of content committed by an input method, with two implementations.
 * PlatformInputContent forwards to the framework's InputContentInfo, while LegacyInputContent only
 * stores the three values. The three-argument constructor chooses by API level (25 or higher uses
 * the platform class), and callers reach the data through info.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
  public final InputContentSource info;

  public InputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
    if (Build.VERSION.SDK_INT >= 25) {
      this.info = new PlatformInputContent(uri, clipDescription, uri2);
    } else {
      this.info = new LegacyInputContent(uri, clipDescription, uri2);
    }
  }

  public InputContent(PlatformInputContent platformInputContent) {
    this.info = platformInputContent;
  }

  /**
   * Used below API 25: unwrap returns null and requestPermission does nothing, because no
   * framework object exists to forward to.
   */
  public static final class LegacyInputContent implements InputContentSource {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LegacyInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
      this.contentUri = uri;
      this.description = clipDescription;
      this.linkUri = uri2;
    }

    @Override
    public final Uri getContentUri() {
      return this.contentUri;
    }

    @Override
    public final ClipDescription getDescription() {
      return this.description;
    }

    @Override
    public final Uri getLinkUri() {
      return this.linkUri;
    }

    @Override
    public final Object unwrap() {
      return null;
    }

    @Override
    public final void requestPermission() {
    }
  }

  /**
   * Common accessors for the content URI, its description and the optional link URI; unwrap
   * exposes the framework object where there is one.
   */
  public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
  }

  public static final class PlatformInputContent implements InputContentSource {
    public final InputContentInfo platformInfo;

    /**
     * Casts its argument to InputContentInfo, so any other object fails here with a
     * ClassCastException.
     */
    public PlatformInputContent(Object obj) {
      this.platformInfo = (InputContentInfo) obj;
    }

    @Override
    public final Uri getContentUri() {
      return this.platformInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
      return this.platformInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
      return this.platformInfo.getLinkUri();
    }

    @Override
    public final Object unwrap() {
      return this.platformInfo;
    }

    /**
     * Delegates to the framework; MultiActionListener wraps this call in a catch and rejects the
     * content if it throws.
     */
    @Override
    public final void requestPermission() {
      this.platformInfo.requestPermission();
    }

    public PlatformInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
      this.platformInfo = new InputContentInfo(uri, clipDescription, uri2);
    }
  }
}
