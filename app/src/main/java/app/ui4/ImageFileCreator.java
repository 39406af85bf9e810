/*
 * Creates a new, empty .jpg file in the app's external Pictures directory, named IMG_ plus a
 * second-resolution timestamp. The timestamp is formatted in a locale taken from saved
 * preferences, or else from the device configuration.
 */
package app.ui4;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageFileCreator {
  public static String lastLanguage;

  public static File createImageFile(Context c) throws IOException {
    // A saved CHOOSE_LANGUAGE value in the "language" preferences wins; without one, the first
    // configured locale is used.
    String string = c.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null);
    Locale locale = string == null ? null : new Locale(string);
    if (locale == null) {
      Configuration configuration = c.getResources().getConfiguration();
      Intrinsics.checkNotNullExpressionValue(configuration, "c.resources.configuration");
      Locale locale2 = configuration.getLocales().get(0);
      Intrinsics.checkNotNullExpressionValue(locale2, "config.locales[0]");
      locale = locale2;
    }
    String format = new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date());
    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMM…(context)).format(Date())");
    File externalFilesDir = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    // createTempFile adds its own unique part after the prefix, so two calls in the same second
    // still get different files; a null directory from getExternalFilesDir makes it use the
    // default temp directory.
    File createTempFile = File.createTempFile("IMG_" + format + "_", ".jpg", externalFilesDir);
    Intrinsics.checkNotNullExpressionValue(createTempFile, "createTempFile(\n      \"I…Dir /* directory */\n    )");
    return createTempFile;
  }
}
