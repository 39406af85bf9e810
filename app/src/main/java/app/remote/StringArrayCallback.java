/*
 * Binder interface through which a remote side hands back an array of strings.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringArrayCallback extends IInterface {
    void deliverStrings(String[] strings) throws RemoteException;
}
