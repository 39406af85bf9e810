package com.google.gson.internal;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's own static helpers (not a Gson class: R8 placed them here).
 */
public final class CertAndImageHelpers {
    private CertAndImageHelpers() {
    }

    /**
     * The OAID SDK certificate: the text of the asset "&lt;package name&gt;.cert.pem". An empty string when
     * the asset is missing or unreadable (OaidHelper then fails with code 2).
     */
    public static String readOaidCert(Context context) {
        try (InputStream in = context.getAssets().open(context.getPackageName() + ".cert.pem")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Loads the image at url into view (the gift rows' picture); the view keeps what it shows when
     * url is null.
     */
    public static void loadImage(ImageView view, String url) {
        if (url == null) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
