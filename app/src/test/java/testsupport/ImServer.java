package testsupport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import app.AppContainer;
import app.api.ApiHelper;
import app.boot.AppHost;
import app.boot.ItemInfo;
import app.chat2.ChatRepo;
import app.config.HostManager;
import app.login.LoginManager;
import app.net.NetworkListener;
import app.result.Result;
import app.route.ImConfigProvider;
import app.route.LoginStore;
import app.startup2.Initializer;
import app.startup2.Startup;
import chat.session.ChatSessionPage;
import chat.session.SessionMessageList;
import config.BlastInitTask;
import im.client.ClientManager;
import im.config.ImMiscConfig;
import im.config.LoginSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import main.MiscFlagProvider;
import pb.base.DeviceStatusResponse;
import pb.base.HeartBeatResponse;
import pb.base.PackageType;
import pb.base.Request;
import pb.base.Response;
import pb.chat.Chat;
import pb.chat.ChatDetailRequest;
import pb.chat.ChatDetailResponse;
import pb.chat.ChatEnterRequest;
import pb.chat.ChatEnterResponse;
import pb.chat.ChatListResponse;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageBoxAckResponse;
import pb.chat.ChatMessageBoxListResponse;
import pb.chat.ChatMessageListRequest;
import pb.chat.ChatMessageListResponse;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageSendResponse;
import pb.chat.ChatMessageType;
import pb.chat.ChatRemoveRequest;
import pb.chat.ChatRemoveResponse;
import pb.chat.ChatTypingResponse;
import pb.group.PartyDetailRequest;
import pb.group.PartyDetailResponse;
import pb.group.PartyEnterRequest;
import pb.group.PartyEnterResponse;
import pb.group.PartyMessageFetchType;
import pb.group.PartyMessageListRequest;
import pb.group.PartyMessageListResponse;
import pb.group.PartyMessageSendRequest;
import pb.group.PartyMessageSendResponse;
import pb.user.UserAuthRequest;
import pb.user.UserAuthResponse;
import pb.user.UserIsOnlineResponse;

/**
 * The app's IM server for the tests: a TCP server on 127.0.0.1:0 speaking the app's framing (a 4-byte
 * big-endian length, then a pb.base.Request from the client or a pb.base.Response from the server).
 * It answers what a server answers: auth (the sid it was given → the user id; another sid → code 101), heartbeat, device
 * status, the chat list, chat enter/detail, message lists from the messages it stores, message send
 * (stores the message with a new id and the sender's flag, acks it; a recall marks the stored message revoked), typing, removal, the message box (what {@link #box} holds, once),
 * party enter/detail, party message lists (latest page, or the messages after an id) and party message send (stored
 * per room, acked; a party recall marks the stored room message revoked).
 * Every request is recorded; {@link #push} sends a packet with request id 0. {@link #silence} leaves a type unanswered
 * ({@link #release} answers what it held), {@link #drop} cuts the client's socket (the client may connect again). The payload cipher is
 * native (libmeme) and can't load on a JVM: tests run with {@link PlainPayload}, which passes the
 * payload bytes through unchanged.
 */
public final class ImServer implements AutoCloseable {
    /** Chat 9 of user 42 with user 77, "Lin". */
    private static final Chat LIN = Chat.newBuilder().setChatId(9).setMasterUserId(42)
            .setUser(pb.user.UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();

    /** One request as received: its type, id and (plain) payload. */
    public static final class Received {
        public final PackageType type;
        public final long requestId;
        public final ByteString data;

        Received(Request request) {
            this.type = request.getType();
            this.requestId = request.getRequestId();
            this.data = request.getData();
        }
    }

    private final ServerSocket serverSocket;
    private final long userId;
    private final String sid;
    private volatile Socket client;
    private volatile DataOutputStream out;
    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** The chats the server knows (the list it answers PT_ChatList with). */
    public final Map<Long, Chat> chats = new ConcurrentHashMap<>();
    /** The stored messages of each chat, oldest first. */
    public final Map<Long, List<ChatMessage>> messages = new ConcurrentHashMap<>();
    /** The messages waiting in the user's message box; the next box list hands them out, once. */
    public final List<ChatMessage> box = new CopyOnWriteArrayList<>();
    /** The stored messages of each party room, oldest first. */
    public final Map<Long, List<ChatMessage>> partyMessages = new ConcurrentHashMap<>();
    private final AtomicLong nextMessageId = new AtomicLong(1000);
    /** Request types the server refuses, with the code and message it answers them with (see refuse). */
    private final Map<PackageType, Response> refusals = new ConcurrentHashMap<>();
    /** Request types the server records but never answers (see silence). */
    private final Set<PackageType> silenced = ConcurrentHashMap.newKeySet();
    /** The requests left unanswered while their type was silenced, oldest first (see release). */
    private final List<Request> held = new CopyOnWriteArrayList<>();

    /** A server that accepts the session id sid as the user userId. */
    public ImServer(long userId, String sid) throws IOException {
        this.userId = userId;
        this.sid = sid;
        serverSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "im-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public ImServer chat(Chat chat, ChatMessage... history) {
        chats.put(chat.getChatId(), chat);
        List<ChatMessage> list = messages.computeIfAbsent(chat.getChatId(), id -> new CopyOnWriteArrayList<>());
        for (ChatMessage message : history) {
            list.add(message);
        }
        return this;
    }

    /**
     * (Needs App.) Chat 9 with user 77 ("Lin", whose "hello" it holds), opened through the app's `session` route in a
     * RouterHost once the app is connected; returns the page once it shows that message.
     */
    public ChatSessionPage openChatWithLin(FormServer boot) throws Exception {
        return openChatWithLin(boot, fromLin(500, ChatMessageType.CMT_Text)
                .setContent(pb.chat.ChatMessageContent.newBuilder().setText(pb.chat.ChatCT_Text.newBuilder().setText("hello")))
                .build());
    }

    /** Message messageId of type from Lin (user 77, "Lin") to user 42 in chat 9, sent at 1_700_000_000 + messageId; no content yet. */
    public static ChatMessage.Builder fromLin(long messageId, ChatMessageType type) {
        return ChatMessage.newBuilder().setChatId(9).setMessageId(messageId).setSenderId(77).setReceiverId(42).setType(type)
                .setSendTime(1_700_000_000L + messageId).setUser(pb.user.UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setReceiver(pb.user.UserInfo.newBuilder().setUserId(42));
    }

    /** (Needs App.) As {@link #openChatWithLin(FormServer)}, with message (of chat 9) as the chat's one message. */
    public ChatSessionPage openChatWithLin(FormServer boot, ChatMessage message) throws Exception {
        return openChat(boot, LIN, message);
    }

    /**
     * (Needs App.) Chat 9 with Lin holding message, opened as {@link #openChatWithLin(FormServer, ChatMessage)} with the
     * app's API client on boot too (AppHost.boot's last step); returns the page once the row of message's model is drawn.
     */
    public ChatSessionPage openChatWithLinAtRow(FormServer boot, ChatMessage message, Class<?> model) throws Exception {
        chat(LIN, message);
        connectApp(boot);
        boot.install();
        ChatSessionPage page = openSession(LIN);
        if (!FormServer.await(() -> SessionMessageList.row(page, model) != null)) throw new AssertionError("no row of " + model);
        return page;
    }

    /** (Needs App.) As {@link #openChatWithLin(FormServer, ChatMessage)}, for chat (holding message as its one message). */
    public ChatSessionPage openChat(FormServer boot, Chat chat, ChatMessage message) throws Exception {
        chat(chat, message);
        connectApp(boot);
        ChatSessionPage page = openSession(chat);
        if (!FormServer.await(() -> page.getViewModel().chat.getValue() != null && page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1)) throw new AssertionError("the chat's message isn't shown");
        return page;
    }

    /** The app's `session` route for chat, pushed in a new RouterHost; returns the chat page once it is there. */
    private static ChatSessionPage openSession(Chat chat) throws Exception {
        RouterHost host = org.robolectric.Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        if (!FormServer.await(() -> host.find(ChatSessionPage.class) != null)) throw new AssertionError("no chat page");
        return host.find(ChatSessionPage.class);
    }

    /**
     * (Needs App.) Signs the app in (sid, uid) and starts its IM client as MainActivity does, on the host the boot
     * host's hello hands out (this server's 127.0.0.1:port, served by boot), then waits until the
     * client is authorized.
     */
    public void connectApp(FormServer boot) throws Exception {
        // (Needs App.) The main process's start-up task that sets up the API and the device uuid.
        for (Initializer task : Startup.tasks) {
            if (task instanceof BlastInitTask) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> task.initialize(RuntimeEnvironment.getApplication(), c));
            }
        }
        LoginStore.getLoginStore().putString("sid", sid);
        LoginStore.getLoginStore().putLong("uid", userId);
        LoginManager.INSTANCE.setLoggedIn(true);
        // MainActivity's IM config (behind its signing check) and IMModule's listener.
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, false, new ImConfigProvider());
        AppContainer.app = LoginSession.INSTANCE;
        NetworkListener.Broadcaster.addListener(ChatRepo.INSTANCE);
        // AppHost.boot: the boot host's hello names the TCP host and port.
        String url = "http://127.0.0.1:" + boot.port() + "/";
        boot.answer("hello", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"service_info\":{"
                + "\"api\":{\"url\":\"" + url + "\"},\"content\":{\"url\":\"" + url + "\"},"
                + "\"tcp\":{\"host\":\"127.0.0.1\",\"port\":" + port() + "}}}}");
        Object info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> HostManager.INSTANCE.loadItems(
                ApiHelper.buildClient(RuntimeEnvironment.getApplication(), url, 5, 5, 5), c));
        if (!(info instanceof Result.Success)) {
            throw new AssertionError("hello failed: " + info);
        }
        AppHost.INSTANCE.setActiveHost((ItemInfo) ((Result.Success<?>) info).getValue());
        ClientManager.Companion.installInstance(new ClientManager(null, null));
        ClientManager.getInstance().connect(null);
        long end = System.currentTimeMillis() + 20_000;
        while (!ClientManager.getInstance().isLoggedIn()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("IM client not authorized; received " + received.size() + " requests");
            }
            FormServer.idleFor(50);
        }
    }

    /** The requests received of type, in order. */
    public List<Received> of(PackageType type) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.type == type) {
                list.add(r);
            }
        }
        return list;
    }

    /** From now on answers every request of type with code (not 1) and msg, storing nothing. */
    public ImServer refuse(PackageType type, int code, String msg) {
        refusals.put(type, Response.newBuilder().setCode(code).setMsg(msg).build());
        return this;
    }

    /** From now on records every request of type and never answers it, as a server that lost it. */
    public ImServer silence(PackageType type) {
        silenced.add(type);
        return this;
    }

    /** Stops silencing type and answers the requests of that type it held back, as a server catching up. */
    public void release(PackageType type) throws IOException {
        silenced.remove(type);
        for (Request request : held) {
            if (request.getType() == type) {
                held.remove(request);
                reply(request);
            }
        }
    }

    /** Drops the connected client's socket, as a server restart or a cut line does; the server takes the next connection. */
    public void drop() throws IOException {
        Socket socket = client;
        if (socket != null) {
            socket.close();
        }
    }

    /** Sends data as a push of type (request id 0) to the connected client. */
    public synchronized void push(PackageType type, MessageLite data) throws IOException {
        write(Response.newBuilder().setType(type).setRequestId(0).setCode(1).setData(data.toByteString()).build());
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                client = socket;
                out = new DataOutputStream(socket.getOutputStream());
                readLoop(new DataInputStream(socket.getInputStream()));
            } catch (IOException e) {
                // closed, or the client went away: wait for the next connection
            }
        }
    }

    private void readLoop(DataInputStream in) throws IOException {
        while (true) {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            Request request = Request.parseFrom(frame);
            received.add(new Received(request));
            if (silenced.contains(request.getType())) {
                held.add(request);
                continue;
            }
            reply(request);
        }
    }

    private void reply(Request request) throws IOException {
        Response.Builder response = Response.newBuilder().setType(request.getType())
                .setRequestId(request.getRequestId()).setCode(1);
        Response refusal = refusals.get(request.getType());
        MessageLite body = refusal == null ? answer(request) : null;
        if (refusal != null) {
            response.setCode(refusal.getCode()).setMsg(refusal.getMsg());
        } else if (body == null && request.getType() == PackageType.PT_Auth) {
            // A session it doesn't hold: 101, the code the app's client reads as an auth failure (ReceivePkgHandler).
            response.setCode(101).setMsg("session invalid");
        } else if (body == null) {
            response.setCode(0).setMsg("unsupported " + request.getType());
        } else {
            response.setData(body.toByteString());
        }
        synchronized (this) {
            write(response.build());
        }
    }

    private MessageLite answer(Request request) throws IOException {
        ByteString data = request.getData();
        switch (request.getType()) {
            case PT_Auth:
                if (!sid.equals(UserAuthRequest.parseFrom(data).getSid())) {
                    return null;
                }
                return UserAuthResponse.newBuilder().setUserId(userId).build();
            case PT_HeartBeat:
                return HeartBeatResponse.getDefaultInstance();
            case PT_DeviceStatus:
                return DeviceStatusResponse.getDefaultInstance();
            case PT_UserIsOnline:
                return UserIsOnlineResponse.newBuilder().setOnline(true).build();
            case PT_ChatList:
                return ChatListResponse.newBuilder().addAllChatList(chats.values()).build();
            case PT_ChatEnter: {
                Chat chat = chats.get(ChatEnterRequest.parseFrom(data).getChatId());
                return chat == null ? null : ChatEnterResponse.newBuilder().setChat(chat).build();
            }
            case PT_ChatDetail: {
                Chat chat = chats.get(ChatDetailRequest.parseFrom(data).getChatId());
                return chat == null ? null : ChatDetailResponse.newBuilder().setChat(chat).build();
            }
            case PT_ChatMessageList: {
                ChatMessageListRequest list = ChatMessageListRequest.parseFrom(data);
                List<ChatMessage> stored = messages.getOrDefault(list.getChatId(), new ArrayList<>());
                return ChatMessageListResponse.newBuilder().addAllChatMessageList(stored).build();
            }
            case PT_ChatMessageSend: {
                ChatMessage sent = ChatMessageSendRequest.parseFrom(data).getChatMessage();
                if (sent.getType() == ChatMessageType.CMT_Revoke) {
                    // A recall marks the sender's own stored message revoked.
                    long revoked = sent.getContent().getRevoke().getMessageId();
                    List<ChatMessage> list = messages.getOrDefault(sent.getChatId(), new ArrayList<>());
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMessageId() == revoked && list.get(i).getSenderId() == sent.getSenderId()) {
                            list.set(i, list.get(i).toBuilder().setIsRevoke(true).build());
                            return ChatMessageSendResponse.newBuilder().setChatMessage(sent.toBuilder()
                                    .setMessageId(nextMessageId.incrementAndGet()).setIsMe(true)).build();
                        }
                    }
                    return null;
                }
                ChatMessage stored = sent.toBuilder().setMessageId(nextMessageId.incrementAndGet())
                        .setIsMe(sent.getSenderId() == userId).build();
                messages.computeIfAbsent(stored.getChatId(), id -> new CopyOnWriteArrayList<>()).add(stored);
                return ChatMessageSendResponse.newBuilder().setChatMessage(stored).build();
            }
            case PT_PartyMessageSend: {
                ChatMessage sent = PartyMessageSendRequest.parseFrom(data).getChatMessage();
                if (sent.getType() == ChatMessageType.CMT_Revoke) {
                    // A party recall marks the sender's own stored room message revoked and acks the revoke.
                    long revoked = sent.getContent().getRevoke().getMessageId();
                    List<ChatMessage> list = partyMessages.getOrDefault(sent.getPartyId(), new ArrayList<>());
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMessageId() == revoked && list.get(i).getSenderId() == sent.getSenderId()) {
                            list.set(i, list.get(i).toBuilder().setIsRevoke(true).build());
                            return PartyMessageSendResponse.newBuilder().setChatMessage(sent.toBuilder()
                                    .setMessageId(nextMessageId.incrementAndGet()).setIsMe(true)).build();
                        }
                    }
                    return null;
                }
                ChatMessage stored = sent.toBuilder().setMessageId(nextMessageId.incrementAndGet())
                        .setIsMe(sent.getSenderId() == userId).build();
                partyMessages.computeIfAbsent(stored.getPartyId(), id -> new CopyOnWriteArrayList<>()).add(stored);
                return PartyMessageSendResponse.newBuilder().setChatMessage(stored).build();
            }
            case PT_PartyEnter: {
                long partyId = PartyEnterRequest.parseFrom(data).getPartyId();
                List<ChatMessage> stored = partyMessages.getOrDefault(partyId, new ArrayList<>());
                return PartyEnterResponse.newBuilder().setPartyId(partyId)
                        .setLastMessageId(stored.isEmpty() ? 0 : stored.get(stored.size() - 1).getMessageId()).build();
            }
            case PT_PartyDetail:
                return PartyDetailResponse.newBuilder().setPartyId(PartyDetailRequest.parseFrom(data).getPartyId()).build();
            case PT_PartyMessageList: {
                // Latest: the room's last 50 messages; next: the messages after last_message_id.
                PartyMessageListRequest list = PartyMessageListRequest.parseFrom(data);
                List<ChatMessage> stored = partyMessages.getOrDefault(list.getPartyId(), new ArrayList<>());
                List<ChatMessage> page = new ArrayList<>();
                for (ChatMessage m : stored) {
                    if (list.getType() == PartyMessageFetchType.PMFT_Latest || m.getMessageId() > list.getLastMessageId()) {
                        page.add(m);
                    }
                }
                if (list.getType() == PartyMessageFetchType.PMFT_Latest && page.size() > 50) {
                    page = page.subList(page.size() - 50, page.size());
                }
                return PartyMessageListResponse.newBuilder().setPartyId(list.getPartyId())
                        .setLastMessageId(stored.isEmpty() ? 0 : stored.get(stored.size() - 1).getMessageId())
                        .addAllChatMessageList(page).build();
            }
            case PT_ChatTyping:
                return ChatTypingResponse.getDefaultInstance();
            case PT_ChatRemove: {
                long chatId = ChatRemoveRequest.parseFrom(data).getChatId();
                chats.remove(chatId);
                return ChatRemoveResponse.newBuilder().setChatId(chatId).build();
            }
            case PT_ChatBoxMessageList: {
                List<ChatMessage> waiting = new ArrayList<>(box);
                box.removeAll(waiting);
                return ChatMessageBoxListResponse.newBuilder().addAllChatMessageList(waiting).build();
            }
            case PT_ChatBoxAck:
                return ChatMessageBoxAckResponse.getDefaultInstance();
            default:
                return null;
        }
    }

    private void write(Response response) throws IOException {
        DataOutputStream stream = out;
        if (stream == null) {
            throw new IOException("no client connected");
        }
        byte[] bytes = response.toByteArray();
        stream.writeInt(bytes.length);
        stream.write(bytes);
        stream.flush();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        Socket socket = client;
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * The native payload cipher (h.a.r.d.e.n.u_2, libmeme) stands in plain: its library isn't loaded
     * and the payload goes over the test socket as it is.
     */
    @Implements(className = "h.a.r.d.e.n.u_2")
    public static final class PlainPayload {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static byte[] ee(Object context, byte[] input) {
            return input;
        }

        @Implementation
        protected static byte[] dd(Object context, byte[] input) {
            return input;
        }
    }
}
