// Stand-in for the Aliyun number-auth (one-click carrier login) SDK's TokenResultListener
// (Aliyun's own AARs, not served here). Both results come as TokenRet JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
