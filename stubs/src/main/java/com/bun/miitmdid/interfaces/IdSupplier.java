// Stand-in for the MSA OAID SDK's IdSupplier (oaid_sdk aar from the MSA site, not served here; the
// real one is native code). The ids a device's ID service reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
