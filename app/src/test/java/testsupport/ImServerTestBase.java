package testsupport;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

/**
 * The servers of the tests over the IM server: the API server {@code boot} and the IM server {@code im}, which takes
 * session "sid-7" as user 42; both are closed after the test. Tests run with {@link ImServer.PlainPayload}.
 */
public abstract class ImServerTestBase {
    protected FormServer boot;
    protected ImServer im;

    @Before
    public void startServers() throws IOException {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @After
    public void stopServers() throws Exception {
        im.close();
        boot.close();
    }
}
