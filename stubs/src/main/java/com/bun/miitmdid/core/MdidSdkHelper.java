// Stand-in for the MSA OAID SDK's MdidSdkHelper (oaid_sdk aar from the MSA site, not served here;
// the real one loads libmsaoaidsec.so and asks the phone maker's ID service). There is no such
// service here, so InitSdk answers "device not supported" (1008612) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK version this stand-in takes the place of. */
    public static final int SDK_VERSION_CODE = 20220815;

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static long globalTimeout = 5000L;
    private static boolean certLoaded;

    /** Accepts a PEM certificate text, as the SDK does before it checks the certificate's package. */
    public static boolean InitCert(Context context, String cert) {
        certLoaded = cert != null && cert.contains("-----BEGIN CERTIFICATE-----")
                && cert.contains("-----END CERTIFICATE-----");
        return certLoaded;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        globalTimeout = timeoutMillis;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (!certLoaded) {
            return INIT_ERROR_CERT_ERROR;
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
