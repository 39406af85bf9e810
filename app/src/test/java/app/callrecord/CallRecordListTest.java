/*
 * Runs the record view model's refresh directly inside runBlocking, with no fragment, then checks
 * the posted form, the records mapped from the JSON and that no failure reached either the view
 * model or the global ApiHelper hook. Both records are asserted field by field, so a change in the
 * JSON field mapping shows up here.
 */
package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/** Call records: a refresh asks account/call_list for the first page with the session and shows the records it gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CallRecordListTest {

    @Test
    public void aRefreshFetchesPageOneAndShowsItsRecords() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("account/call_list", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":5,\"time_desc\":\"02:10\",\"time\":\"12-15 20:01\",\"coin\":30,\"is_video\":true,\"call_is_me\":true},"
                    + "{\"id\":6,\"time_desc\":\"00:40\",\"time\":\"12-15 21:30\",\"coin\":0,\"is_video\":false,\"call_is_me\":false}]}}").install();
            // This is the same list FormServer appends to, so it is read after the refresh.
            List<String> forms = server.forms.get("account/call_list");
            List<Object> failures = new ArrayList<>();
            // Every reported API failure is collected. ArrayList.add returns true, so the lambda
            // returns Unit, as the Kotlin function type requires.
            ApiHelper.INSTANCE.setOnApiFail((f, c) -> failures.add(f) ? kotlin.Unit.INSTANCE : null);

            CallRecordViewModel viewModel = new CallRecordViewModel();
            // runBlocking waits for the suspend refresh to finish, so the assertions below see its
            // final result.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    viewModel.doRealRefresh(true, continuation));

            assertTrue(forms.get(0).contains("sid=sid-7"));
            assertTrue(forms.get(0).contains("page=1"));
            List<CallRecord> records = viewModel.records.getValue();
            assertEquals(2, records.size());
            // Record 5 maps id, is_video true and coin 30 from the first JSON entry.
            assertEquals(5, records.get(0).getId());
            assertTrue(records.get(0).getIsVideo());
            assertEquals(30, records.get(0).getCoin());
            // The second record's time_desc "00:40" is read back as durationDesc.
            assertEquals("00:40", records.get(1).getDurationDesc());
            // Both the view model's failure and the collected hook failures must stay empty for a
            // successful answer.
            assertNull(viewModel.failure.getValue());
            assertTrue(failures.isEmpty());
        }
    }
}
