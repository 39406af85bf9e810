/*
 * Interceptor that hands each call to one of two delegates, the choice fixed by useWeb at
 * construction. Each delegate comes from an i_2 through getValue. The ProtobufCryptoInterceptor's
 * lambda reads apiLazy.getValue(), so it is built with the same CryptoFormInterceptor that the
 * false branch uses.
 */
package app.network2;

import android.content.Context;

import pc.i_2;

import rd.b0_2;
import rd.r_2;

public final class SwitchInterceptor implements r_2 {
    public final Context context;
    public final i_2 apiLazy;
    public final i_2 webLazy;
    public final String name;
    public final boolean useWeb;

    public SwitchInterceptor(androidx.appcompat.app.c_2 context, String name, boolean useWeb) {
        this.context = context;
        this.name = name;
        this.useWeb = useWeb;
        this.apiLazy = new i_2(() -> new CryptoFormInterceptor(context, name));
        this.webLazy = new i_2(() ->
            new ProtobufCryptoInterceptor(context, name, (CryptoFormInterceptor) apiLazy.getValue())
        );
    }

    @Override
    public final b0_2 a(wd.f_2 chain) {
        // useWeb is final, so one instance always routes to the same delegate's a method.
        if (this.useWeb) {
            return ((ProtobufCryptoInterceptor) this.webLazy.getValue()).a(chain);
        } else {
            return ((CryptoFormInterceptor) this.apiLazy.getValue()).a(chain);
        }
    }
}
