package app.network2;

import android.content.Context;

import okhttp3.Interceptor;

import kotlin.Lazy;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.LazyKt;
import okhttp3.Response;

public final class SwitchInterceptor implements Interceptor {
    public final Context context;
    public final Lazy apiLazy;
    public final Lazy webLazy;
    public final String name;
    public final boolean useWeb;

    public SwitchInterceptor(AppCompatActivity context, String name, boolean useWeb) {
        this.context = context;
        this.name = name;
        this.useWeb = useWeb;
        this.apiLazy = LazyKt.lazy(() -> new CryptoFormInterceptor(context, name));
        this.webLazy = LazyKt.lazy(() ->
            new ProtobufCryptoInterceptor(context, name, (CryptoFormInterceptor) apiLazy.getValue())
        );
    }

    @Override
    public final Response intercept(wd.f_2 chain) {
        if (this.useWeb) {
            return ((ProtobufCryptoInterceptor) this.webLazy.getValue()).intercept(chain);
        } else {
            return ((CryptoFormInterceptor) this.apiLazy.getValue()).intercept(chain);
        }
    }
}
