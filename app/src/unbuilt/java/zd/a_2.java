/*
 * An Android platform variant that chooses its socket adapters once, at construction, and keeps
 * only those that report they are supported, in their listed order. TLS extension setup and
 * reading the selected protocol both go to the first adapter that matches the socket, and do
 * nothing or return null when none matches. Certificate chain cleaning uses
 * X509TrustManagerExtensions when the trust manager accepts it and falls back otherwise. Cleartext
 * permission is taken from the platform's NetworkSecurityPolicy for each host.
 */
package zd;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import ae.SocketAdapter;

import bd.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rd.Protocol;

/** A platform using Android-specific APIs where available. */
public final class a_2 extends h_2 {

  /**
   * Set once, in the static block, to true only when h_2.a_2.c() holds and the SDK is 29 or
   * higher.
   */
  public static final boolean d;

  /**
   * The supported adapters, in constructor order; the lookups below take the first match.
   */
  public final ArrayList c;

  @Override
  public final ce.c_2 b(
      @NotNull X509TrustManager trustManager) {
    X509TrustManagerExtensions trustManagerExtensions;
    // The extensions constructor can throw IllegalArgumentException for a trust manager it does
    // not support; that case falls through to the fallback cleaner.
    try {
      trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
    } catch (IllegalArgumentException iae) {
      trustManagerExtensions = null;
    }
    ce.c_2 certificateChainCleaner = null;
    if (trustManagerExtensions != null) {
      certificateChainCleaner = new ae.d_2(
              trustManager, trustManagerExtensions);
    }
    if (certificateChainCleaner == null) {
      certificateChainCleaner = new ce.a_2(c(trustManager));
    }
    return certificateChainCleaner;
  }

  @Override
  public final void d(@NotNull SSLSocket sslSocket, @Nullable String hostname,
                                 @NotNull List<? extends Protocol> protocols) {
    Object obj;
    Intrinsics.f(protocols, "protocols");
    // This is a linear search for the first adapter whose matchesSocket is true; if none matches,
    // the socket is left unconfigured.
    Iterator iterator = this.c.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        obj = null;
        break;
      }
      obj = iterator.next();
      if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
        break;
      }
    }
    SocketAdapter socketAdapter = (SocketAdapter) obj;
    if (socketAdapter != null) {
      socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
    }
  }

  @SuppressLint("NewApi")
  @Override
  public final boolean h(@NotNull String hostname) {
    Intrinsics.f(hostname, "hostname");
    // The per-host overload is asked, so host-specific rules in the network security config apply.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  @Override
  public final String f(@NotNull SSLSocket sslSocket) {
    String str1;
    Object obj;
    Iterator iterator = this.c.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        obj = null;
        break;
      }
      obj = iterator.next();
      if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
        break;
      }
    }
    SocketAdapter socketAdapter = (SocketAdapter) obj;
    if (socketAdapter != null) {
      str1 = socketAdapter.getSelectedProtocol(sslSocket);
    } else {
      str1 = null;
    }
    // This is null when no adapter matches the socket or the matching adapter reports no protocol.
    return str1;
  }

  static {
    boolean supported = true;
    // This uses the same condition as the first adapter in the constructor, so d is true exactly
    // when that adapter is offered.
    if (!h_2.a_2.c() || Build.VERSION.SDK_INT < 29) {
      supported = false;
    }
    d = supported;
  }

  public a_2() {
    ArrayList providers = qc.f_2.u(
        new SocketAdapter[]{
            h_2.a_2.c() && Build.VERSION.SDK_INT >= 29 ? new ae.c_2() : null,
            new ae.l_2(ae.h_2.f),
            new ae.l_2(ae.k_2.a),
            new ae.l_2(ae.i_2.a) });
    ArrayList<SocketAdapter> array = new ArrayList<SocketAdapter>();
    // Filtering keeps list order, so an earlier supported adapter wins when several match a
    // socket.
    for (Object obj : providers) {
      if (((SocketAdapter) obj).isSupported()) {
        array.add((SocketAdapter) obj);
      }
    }
    this.c = array;
  }

}
