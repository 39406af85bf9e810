/*
 * Sends the user's location as a chat message. invokeSuspend picks a locale and turns the
 * coordinates into an address, either through a shared LRU cache or a geocoder lookup. It then
 * chooses the sender id and builds a location ChatMessage inside a ChatMessageSendRequest. That
 * request is wrapped in a Request2 and handed to ChatRepo.sendMessagesOfChat with an error handler
 * and the onSent callback.
 */
package app.chat.sender;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.util.Log;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.chat2.ChatRepo;
import app.login.LoginManager;
import app.message.PacketCodecKt;
import app.net.Request2;
import app.AppContainer;
import im.config.ImMiscConfig;
import kotlinx.coroutines.CoroutineScope;
import location.LocationUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pb.chat.Chat;
import pb.chat.ChatCT_Location;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.chat.ChatReceiverType;
import pb.chat.ChatSenderType;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import androidx.collection.LruCache;

@DebugMetadata(c = "pub.fury.im.scaffold.message.ChatMessageSender$sendLocationMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendLocationMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double latitude;
    public final double longitude;
    public final Context context;
    public final Chat chat;
    public final Function0<Unit> onSent;

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        double d2 = this.latitude;
        double d3 = this.longitude;
        Log.d("MessageSender/C", "on get location lat=" + d2 + " lng=" + d3);
        // The user's chosen language wins over the system locale
        String language = context.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null);
        // A saved language code such as "fr" becomes new Locale("fr"); with none saved, the first
        // locale of the system configuration is used.
        Locale locale;
        if (language != null) {
            locale = new Locale(language);
        } else {
            locale = null;
        }
        if (locale == null) {
            Configuration configuration = context.getResources().getConfiguration();
            locale = configuration.getLocales().get(0);
        }
        // Key is the two numbers joined with a comma, e.g. 31.2 and 121.5 give "31.2,121.5".
        String cacheKey = "" + d2 + "," + d3;
        Lazy addressCache = LocationUtils.addressCache;
        // The cache sits behind a static Lazy, so it is built on first use and shared by every
        // job.
        String address = (String) ((LruCache) addressCache.getValue()).get(cacheKey);
        // An empty cached string counts as a miss, so the point is looked up again.
        if (address == null || address.length() == 0) {
            Address geocoded = LocationUtils.getAddress(d2, d3, locale);
            // A failed lookup yields "unknown". That text goes into the message description but
            // is not cached, so the point is geocoded again next time.
            address = geocoded == null ? "unknown" : geocoded.getAddressLine(0);
            if (geocoded != null) {
                ((LruCache) addressCache.getValue()).put(cacheKey, address);
            }
        }
        Log.d("MessageSender/C", "address: " + address);
        Chat chat = this.chat;
        long masterUserId = chat.getMasterUserId();
        long senderId;
        // A masterUserId of 0 or below means the current login user sends; if LoginManager has no
        // user id, the sender id becomes 0. For example, masterUserId -1 with logged-in user 42
        // gives senderId 42.
        if (masterUserId <= 0L) {
            ImMiscConfig misc = AppContainer.misc;
            misc.account.info();
            Long currentUserId = LoginManager.getUserId();
            senderId = currentUserId != null ? currentUserId : 0L;
        } else {
            senderId = masterUserId;
        }
        ImMiscConfig misc = AppContainer.misc;
        misc.account.check();
        // The receiver is always the chat's user, typed below as a user receiver.
        long receiverId = chat.getUser().getUserId();
        long chatId = chat.getChatId();
        ChatMessageType type = ChatMessageType.CMT_Location;
        Request2.Builder<ChatMessageSendRequest> requestBuilder = new Request2.Builder<>();
        ChatMessageSendRequest.Builder builder = ChatMessageSendRequest.newBuilder();
        ChatMessage.Builder messageBuilder = ChatMessage.newBuilder();
        // Send time is in whole seconds: 12,345 ms since the epoch gives 12, because integer
        // division drops the fraction.
        messageBuilder.setSendTime(System.currentTimeMillis() / 1000);
        messageBuilder.setChatId(chatId);
        messageBuilder.setSenderId(senderId);
        messageBuilder.setSource("TODO");
        messageBuilder.setReceiverId(receiverId);
        messageBuilder.setReceiverType(ChatReceiverType.CRT_User);
        messageBuilder.setSenderType(ChatSenderType.CST_User);
        messageBuilder.setType(type);
        messageBuilder.setMessageId(0L);
        ChatMessageContent.Builder contentBuilder = ChatMessageContent.newBuilder();
        ChatCT_Location.Builder locationBuilder = ChatCT_Location.newBuilder();
        // The resolved address, or "unknown", becomes the location's description beside the raw
        // coordinates.
        locationBuilder.setDesc(address);
        locationBuilder.setLatitude(d2);
        locationBuilder.setLongitude(d3);
        contentBuilder.setLocation(locationBuilder.build());
        messageBuilder.setContent(contentBuilder.build());
        builder.setChatMessage(messageBuilder.build());
        // The request body is the send request itself; its type number comes from
        // PacketCodecKt.requestPackageType for ChatMessageSendRequest.
        requestBuilder.body = builder.build();
        requestBuilder.type = PacketCodecKt.requestPackageType(ChatMessageSendRequest.class).getNumber();
        Request2 request = requestBuilder.build();
        // Fresh handler instances with no continuation are handed over; they run only when
        // ChatRepo invokes them.
        ChatRepo.sendMessagesOfChat(chat, request, new SendLocationErrorHandler(null), new SendLocationCallback(this.onSent, null));
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is cast but not kept; create copies the five captured fields
        // into a new job, which runs immediately.
        return ((SendLocationMessageJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SendLocationMessageJob(double d2, double d3, Context context, Chat chat, Function0<Unit> function0, Continuation<? super SendLocationMessageJob> continuation) {
        super(2, (Continuation) continuation);
        // Latitude and longitude are taken as given, with no range check.
        this.latitude = d2;
        this.longitude = d3;
        this.context = context;
        this.chat = chat;
        this.onSent = function0;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value, so each run works on its own job while sharing the same
        // context, chat and callback.
        return (Continuation<Unit>) (Continuation) new SendLocationMessageJob(this.latitude, this.longitude, this.context, this.chat, this.onSent, (Continuation) continuation);
    }
}
