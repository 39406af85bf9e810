package zenvarix;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Lazy;

import app.login.LoginManager;

import app.AppContainer;

import app.chat2.ChatRepo;
import chat.DeleteFeedCoroutine;

import kotlin.collections.CollectionsKt;

import com.google.gson.internal.g_2;

import kotlin.LazyKt;
import kotlin.Unit;

import app.message.CallResponseRequestKt;
import app.message.ChatMessageUtilsKt;

import app.net.Request2;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;

import app.chat.sender.SendCallRespMessageAction;

import unnamed.ChatSender;

import app.account.ParcelListWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;

/**
 * Tracks the latest message of each call so each status rise is posted once: a message is posted
 * only if its key is new or its status value beats the cached one.
 */
public final class CallMessageManager {

    /**
     * Lazily created map of the latest known {@link ChatMessage} of every call, keyed by {@link #cacheKey(ChatMessage)}
     */
    public static final Lazy<Map<String, ChatMessage>> cacheLazy = LazyKt.lazy(CacheMapFactory.instance);

    /**
     * Receives every call message that is notified
     */
    public static final MutableLiveData<ChatMessage> callLiveData = new MutableLiveData<>();

    /**
     * Handles call messages gotten from a pull or from the box: the ones sent less than a minute ago,
     * not hidden and with a higher status than the cached one are handled in messageId order
     *
     * @param messages call messages to check
     * @param logSource the context in which the messages were gotten, appended to the log tag
     */
    public static void notifyPulledMessages(ArrayList<ChatMessage> messages, String logSource) {

        final ArrayList<ChatMessage> noticeableMessages = new ArrayList<>();
        final ArrayList<ChatMessage> silentMessages = new ArrayList<>();

        for (final ChatMessage message : messages) {
            final ChatMessage lastKnownState = getCache().get(cacheKey(message));

            // Send time is in seconds; this is 60 s after sending, in ms. E.g. sendTime 1000 gives
            // 1,060,000, so the message counts only until that wall-clock millisecond.
            final long twoMinuteAdvanceTimestamp = (message.getSendTime() + 60) * 1000;

            // No cache entry counts as newer; an equal status value does not.
            final boolean hasNewerGreaterState = lastKnownState == null ||
                    (message.getContent().getCall().getStatusValue() > lastKnownState.getContent().getCall().getStatusValue());

            final boolean notNotifiedAfterTwoMinute = twoMinuteAdvanceTimestamp > System.currentTimeMillis();
            // Hidden messages, ones older than a minute and ones not above the cached status are
            // all left out.
            final boolean notNotifiedForFirstTime = notNotifiedAfterTwoMinute && hasNewerGreaterState && !message.getIsHide();

            if (notNotifiedForFirstTime) {
                noticeableMessages.add(message);
            } else {
                silentMessages.add(message);
            }

        }

        // nothing to notify
        if (noticeableMessages.isEmpty()) {
            final String tag = "OKIM/CALL" + logSource;

            Log.i(tag, "no noticeable status call message in pulled list");

        } else {

            // handle them in ascending messageId order
            final List<ChatMessage> sortedNewDroppedZenvaRix = CollectionsKt.sortedWith(noticeableMessages, new MessageIdComparator<>());

            // handleIncomingCall re-checks the cache, so a duplicate with the same status in one
            // list is posted only once.
            for (final ChatMessage msg : sortedNewDroppedZenvaRix) {
                handleIncomingCall(msg, logSource);
            }
        }
    }

    /**
     * Publishes without touching the cache; callers update the cache before calling this.
     */
    public static void postToLiveData(ChatMessage chatMessage, String logSource) {

        final String tag = ParcelListWriter.logTag("OKIM/CALL", logSource);

        if (g_2.c) {
            final String msg = "notify call: " + chatMessage;
            if (msg != null) {
                Log.i(tag, msg.toString());
            }
        }

        // Each message gets its own turn on the main thread; postValue would keep only the last of a batch.
        new Handler(Looper.getMainLooper()).post(() -> callLiveData.setValue(chatMessage));
    }

    /**
     * @param chatMessage the message containing data of incoming call
     * @param logSource the context in which this call message was received e.g push, pull, etc...
     */
    public static void handleIncomingCall(ChatMessage chatMessage, String logSource) {
        final String key = cacheKey(chatMessage);

        final ChatMessage lastKnownCachedMessage;
        // The lock covers only this read; the compare and the update below run outside it.
        synchronized (getCache()) {
            lastKnownCachedMessage = getCache().get(key);
        }

        final String tag = ParcelListWriter.logTag("OKIM/CALL", logSource);
        if (g_2.a) {
            final String msg = "[" + logSource + "]get cache: key=" + key + " msg=" + lastKnownCachedMessage;
            if (msg != null) {
                Log.v(tag, msg.toString());
            }
        }

        // First sighting of this key: cached and posted with no status comparison.
        if (lastKnownCachedMessage == null) {
            updateCache(chatMessage, logSource);

            // first message of this call
            final String tag2 = "OKIM/CALL" + logSource;
            if (g_2.c) {
                final String msg2 = "new call incoming, notify it " + cacheKey(chatMessage) + "\n " + chatMessage;
                if (msg2 != null) {
                    Log.i(tag2, msg2.toString());
                }
            }
            postToLiveData(chatMessage, logSource);
            return;
        }

        // Equal status counts as stale, so a repeated delivery of the same status is dropped.
        if (lastKnownCachedMessage.getContent().getCall().getStatusValue() >= chatMessage.getContent().getCall().getStatusValue()) {
            final String tag2 = ParcelListWriter.logTag("OKIM/CALL", logSource);

            if (g_2.c) {
                final String msg2 = "has high status (local:" + lastKnownCachedMessage.getContent().getCall().getStatus() + " new:" + chatMessage.getContent().getCall().getStatus() + ") , ignore this call message " + cacheKey(chatMessage);
                if (msg2 != null) {
                    Log.i(tag2, msg2.toString());
                }
            }
            return;
        }

        final String tag2 = ParcelListWriter.logTag("OKIM/CALL", logSource);

        if (g_2.c) {
            final String msg2 = "notify call request " + chatMessage.getMessageId() + " status=" + chatMessage.getContent().getCall().getStatus();
            if (msg2 != null) {
                Log.i(tag2, msg2.toString());
            }
        }

        //the new call status is bigger

        //update cache
        updateCache(chatMessage, logSource);

        // The cache already holds the new status here, so a repeat of this message during posting
        // is dropped.
        postToLiveData(chatMessage, logSource);

        // store the updated message
        ChatRepo.INSTANCE.updateMessage(chatMessage.getChatId(), chatMessage.getMessageId(), chatMessage);

    }

    /**
     * Caches the updated call message, stores it, sends the new call status to the peer user
     * and publishes the updated message.
     *
     * @param messageRef the call message whose status changed
     * @param updatedMessage the call message with the new status
     * @param syncStatus new {@link ChatCallStatus} of the call
     *
     * @param reason the origin of this new call status
     */
    public static void syncCallStatus(ChatMessage messageRef, ChatMessage updatedMessage, ChatCallStatus syncStatus, String reason) {

        final String logSource = "SYNC_" + syncStatus.name();

        // step 1: update call status locally
        updateCache(updatedMessage, logSource);

        // The cache keys by updatedMessage's ids, the store by messageRef's ids.
        ChatRepo.INSTANCE.updateMessage(messageRef.getChatId(), messageRef.getMessageId(), updatedMessage);

        // The receiver is the peer of the original message.
        final long receiverId = ChatMessageUtilsKt.getPeerUser(messageRef).getUserId();

        if (g_2.c) {
            final String msg = "send new call status " + syncStatus + " receiverId=" + receiverId;
            if (msg != null) {
                Log.i("OKIM/CALL", msg.toString());
            }
        }

        // step 2: send the new call status to the peer user
        {
            final long messageId = messageRef.getMessageId();
            final String reason1 = reason;
            // A failed send is logged and swallowed; step 3 still posts the new status.
            try {
                final long chatId = messageRef.getChatId();
                AppContainer.misc.userService.info();

                final Long senderId = LoginManager.getUserId();
                // A null user id is sent as sender id 0.
                final long senderId2 = senderId != null ? senderId.longValue() : 0L;

                AppContainer.misc.userService.fetch();

                final String uid = "TODO";

                final Request2<ChatMessageSendRequest> request = CallResponseRequestKt.buildCallResponseRequest(syncStatus, senderId2, chatId, receiverId, uid, messageId, reason1);

                final SendCallRespMessageAction action = new SendCallRespMessageAction(null, null);

                final DeleteFeedCoroutine coroutine = new DeleteFeedCoroutine(chatId, receiverId, request, 3, null, action, null);

                ChatSender.send(coroutine);

            } catch (Exception e) {
                final String tag = "MessageSender/C";

                final String msg1 = "sendLocationMessage error: ";
                final StringBuilder sb = new StringBuilder();
                sb.append(msg1);
                sb.append(e.getLocalizedMessage());
                final String msg = sb.toString();

                Log.e(tag, msg, e);
            }
        }

        // step 3: publish the updated message
        postToLiveData(updatedMessage, logSource);
    }

    /**
     * Overwrites unconditionally; the status comparison is the caller's job. The map is a plain
     * LinkedHashMap, hence the lock.
     */
    public static void updateCache(ChatMessage chatMessage, String logSource) {
        synchronized (getCache()) {
            getCache().put(cacheKey(chatMessage), chatMessage);
            Unit unit = Unit.INSTANCE;
        }
        final String tag = ParcelListWriter.logTag("OKIM/CALL", logSource);
        if (g_2.a) {
            final String msg1 = "update cache: msg=";
            final StringBuilder sb = new StringBuilder();
            sb.append("[" + logSource + "]" + msg1);
            sb.append(chatMessage);
            final String msg = sb.toString();
            if (msg != null) {
                Log.v(tag, msg.toString());
            }
        }
    }

    /**
     * Key of a call message in the cache
     *
     * @param chatMessage a call message
     * @return "chatId_messageId"
     */
    public static String cacheKey(ChatMessage chatMessage) {
        // E.g. chatId 12 and messageId 345 give "12_345"; a status update only replaces the entry
        // if it keeps the same messageId.
        return chatMessage.getChatId() + "_" + chatMessage.getMessageId();
    }

    /**
     * @return the lazily created cache of the latest known message of every call
     */
    public static Map<String, ChatMessage> getCache() {
        // Built by CacheMapFactory on the first call.
        return cacheLazy.getValue();
    }

}
