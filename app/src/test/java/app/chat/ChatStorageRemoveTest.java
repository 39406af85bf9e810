package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.AppContainer;
import app.chat2.RemoveChatAction;
import app.route.ImConfigProvider;
import app.storage.MmkvStore;
import app.ui3.AppApplication;
import im.config.ImMiscConfig;
import kotlin.Unit;
import main.MiscFlagProvider;

/** Chat list (C4): a deleted chat leaves the user's local chat storage (CHAT_IDS and chat_<id>). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatStorageRemoveTest {

    @Test
    public void removingAChatDropsItsIdAndItsStoredValue() {
        // The IM settings MainActivity sets at start-up (after its signing check, which a test build fails).
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, true, new ImConfigProvider());
        MMKV store = MmkvStore.getInstance("0");
        store.putString("CHAT_IDS", "11,22,33");
        store.putString("chat_22", "stored chat");
        store.putString("chat_33", "other chat");

        new RemoveChatAction(22L).invokeSuspend(Unit.INSTANCE);

        assertEquals("11,33", store.getString("CHAT_IDS", null));
        assertFalse(store.containsKey("chat_22"));
        assertEquals("other chat", store.getString("chat_33", null));
    }
}
