// Stand-in for the Alipay identity-verification SDK's ICallback (Alipay's own AAR, not served here).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
