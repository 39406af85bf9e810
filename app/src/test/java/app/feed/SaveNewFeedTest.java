/*
 * Calls SaveNewFeedCoroutine directly instead of through the page: invoke with a sid and a
 * continuation from FormServer returns a Retrofit Call, which is executed synchronously against a
 * FormServer started before and closed after each test. The recorded sns/feed/post form must carry
 * every field, with the null longitude sent as an empty string.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.ui3.AppApplication;
import pub.fury.network.http.Resp;
import retrofit2.Call;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/** Posting a moment (H10): the new-moment page's save step posts sns/feed/post with the text, photos and place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SaveNewFeedTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMomentWithoutALongitudeSendsItEmptyBesideTheOtherFields() throws Exception {
        server.answer("sns/feed/post", "{\"code\":0,\"msg\":\"posted\"}");

        // Arguments are the content, the comma-joined photo paths, latitude 31.5, a null longitude
        // and the address.
        SaveNewFeedCoroutine save = new SaveNewFeedCoroutine("first walk", "a.jpg,b.jpg", 31.5, null, "Shanghai");
        // invoke's result is cast to the Call it builds, hence the suppressed unchecked warning.
        Call<Resp<Object>> call = (Call<Resp<Object>>) save.invoke("sid-1", FormServer.noContinuation());
        Resp<Object> resp = call.execute().body();

        Map<String, String> form = server.form("sns/feed/post");
        assertEquals("sid-1", form.get("sid"));
        assertEquals("first walk", form.get("content"));
        assertEquals("a.jpg,b.jpg", form.get("photo_paths"));
        assertEquals("31.5", form.get("latitude"));
        assertEquals("", form.get("longitude"));
        assertEquals("Shanghai", form.get("address"));
        assertEquals("posted", resp.getMsg());
    }
}
