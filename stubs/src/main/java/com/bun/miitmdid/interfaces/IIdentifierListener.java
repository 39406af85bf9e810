// Stand-in for the MSA OAID SDK's IIdentifierListener (not served here; the real SDK is native code).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
