package testsupport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner for tests that reach the real pay SDKs. The WeChat OpenSDK's classes are Java 7 class files
 * without stack map frames, which the JVM refuses (VerifyError in com.tencent.mm.opensdk.utils.Log); Robolectric's
 * instrumentation rewrites them with frames, so the package is instrumented.
 */
public class PaySdkRunner extends RobolectricTestRunner {
    public PaySdkRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.tencent.mm.opensdk")
                .build();
    }

    /**
     * Keeps the SDKs' own calls home (Alipay's gateway and log hosts) from leaving the machine: every connection to a
     * host other than 127.0.0.1 goes to a closed local port and fails. Returns the outside addresses asked for.
     */
    public static List<URI> refuseOutsideHosts() {
        List<URI> asked = new CopyOnWriteArrayList<>();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                asked.add(uri);
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return asked;
    }
}
