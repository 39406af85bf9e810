/*
 * Handles the boolean outcome of a camera capture and reports a Result<String> through an optional
 * callback. A false outcome deletes the file made in advance and reports cancellation. A true
 * outcome copies the content at the uri into a new file from ImageFileCreator. It then reports
 * that file's absolute path if the file is non-empty, and a FileFailure if it is not. Checked
 * exceptions escape unchecked through sneakyThrow.
 */
package app.ui4;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;

import pub.fury.blast.error.FileFailure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class ImageCaptureLambda extends Lambda implements Function1 {
  public final File $imageFile;
  public final Uri $imageUri;
  public final Context $context;
  public final Function1<Result<String>, Unit> $callback;

  public ImageCaptureLambda(Function1 callback, Context context, Uri uri, File file) {
    super(1);
    this.$callback = callback;
    this.$context = context;
    this.$imageUri = uri;
    this.$imageFile = file;
  }

  @Override
  public final Object invoke(Object o) {
    try {
      // Unboxing needs a non-null Boolean; a null throws NullPointerException, which the outer
      // catch rethrows.
      boolean booleanValue = (Boolean) o;
      Function1<Result<String>, Unit> function1 = this.$callback;
      // With no callback nothing happens, not even deleting the file on cancellation.
      if (function1 != null) {
        Context context = this.$context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        File file = this.$imageFile;
        boolean z = com.google.gson.internal.g_2.b;
        Uri uri = this.$imageUri;
        if (z) {
          String str = "onImageCaptureResult: " + booleanValue + " uri:" + uri;
          if (str != null) {
            Log.d("Camera", str.toString());
          }
        }
        Result result;
        if (!booleanValue) {
          try {
            // A failed delete is ignored, and cancellation is reported either way.
            file.delete();
          } catch (Exception unused) {
          }
          result = ResultFactoryKt.cancelled();
        } else {
          try {
            // The capture is copied into a second, new file, and that file's path is reported, not
            // $imageFile's.
            File imageFile = ImageFileCreator.createImageFile(context);
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            // A null stream skips the copy and leaves the new file empty, so the size check below
            // reports FileFailure.
            if (openInputStream != null) {
              try {
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                  ByteStreamsKt.copyTo(openInputStream, outputStream, 8192);
                }
              } catch (Throwable th) {
                // The input stream is closed on both the throwing and the normal path, keeping the
                // original throwable if closing also fails.
                CloseableKt.closeFinally(openInputStream, th);
                throw th;
              }
              CloseableKt.closeFinally(openInputStream, null);
            }
            // Example: a copy that wrote zero bytes leaves length 0, so the result is a
            // FileFailure carrying the uri string and a string-resource message.
            if (!imageFile.isFile() || !imageFile.exists() || imageFile.length() <= 0) {
              String uri2 = uri.toString();
              Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
              String displayString = context.getString(2131886890);
              result = ResultFactoryKt.failure(new FileFailure(uri2, displayString));
            } else {
              String absolutePath = imageFile.getAbsolutePath();
              Intrinsics.checkNotNullExpressionValue(absolutePath, "imgFile.absolutePath");
              result = new Result.Success(absolutePath);
            }
          } catch (FileNotFoundException unused2) {
            // A uri whose content cannot be opened is reported as cancellation, not as failure.
            result = ResultFactoryKt.cancelled();
          }
        }
        function1.invoke(result);
      }
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Lets the IOException from creating the image file escape without being declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
