/*
 * Fills an event map with fields of a call message and wraps an optional caller callback. invoke
 * first lets the callback write into the map, then puts ten fixed keys taken from the message, so
 * those keys always end up with the message's values.
 */
package app.call;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.message.ChatMessageUtilsKt;

import pb.chat.ChatMessage;

public final class RealtimeEventMapper extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
                    public final Function1<Map<String, Object>, Unit> $callback;
                    public final ChatMessage $message;

                    public RealtimeEventMapper(Function1<? super Map<String, Object>, Unit> $callback, ChatMessage $message) {
                        super(1);
                        this.$callback = (Function1<Map<String, Object>, Unit>) (Function1) $callback;
                        this.$message = $message;
                    }

                    @Override
                    public final Unit invoke(Map<String, Object> map) {
                        Function1<Map<String, Object>, Unit> function1 = this.$callback;
                        // A null callback is allowed and simply skipped.
                        if (function1 != null) {
                            function1.invoke(map);
                        }
                        ChatMessage chatMessage = this.$message;
                        // These puts come after the callback, so any value the callback wrote
                        // under the same key is overwritten; e.g. a callback that sets status is
                        // replaced by the message's call status. The map must accept put, or this
                        // throws.
                        map.put("chatId", chatMessage.getChatId());
                        map.put("remote", ChatMessageUtilsKt.getPeerUser(chatMessage).getUserId());
                        map.put("local", ChatMessageUtilsKt.getSelfUser(chatMessage).getUserId());
                        map.put("price", ChatMessageUtilsKt.getCallFee(chatMessage));
                        map.put("status", ChatMessageUtilsKt.getCallStatus(chatMessage));
                        map.put("messageId", Long.valueOf(chatMessage.getMessageId()));
                        map.put("roomId", chatMessage.getContent().getCall().getRoomId());
                        map.put("flag", chatMessage.getContent().getCall().getFlag1());
                        map.put("autoEnter", Boolean.valueOf(ChatMessageUtilsKt.isAutoEnter(chatMessage)));
                        // Any call that is not a video call is reported as voice.
                        map.put("callType", ChatMessageUtilsKt.isVideoCall(chatMessage) ? "video" : "voice");
                        return Unit.INSTANCE;
                    }
}
