/*
 * Fills the map passed as its single argument with the chat user's nickname under the key nickname
 * and the top flag under the key top. These are the same two keys that ChatActionDialog reads from
 * its arguments.
 */
package app.chat;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.Chat;

public final class PushParamsBuilder extends Lambda implements Function1 {
    public final Chat chat;
    public final boolean top;

    @Override
    public final Object invoke(Object o) {
        Map $this$pushAsync = (Map) o;
        Intrinsics.checkNotNullParameter($this$pushAsync, "$this$pushAsync");

        String nickname = chat.getUser().getNickname();
        // Throws when the nickname is null, before anything is put, so the map never receives a
        // null nickname.
        Intrinsics.checkNotNullExpressionValue(nickname, "chat.user.nickname");
        $this$pushAsync.put("nickname", nickname);
        $this$pushAsync.put("top", top);
        return Unit.INSTANCE;
    }

    public PushParamsBuilder(Chat chat, boolean top) {
        super(1);
        this.chat = chat;
        this.top = top;
    }
}
