package app.party2;

import app.chat2.ChatRepo;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the clicked user so startChat gets that id when the launched block runs.
 */
public final class ChatOpener extends Lambda<Unit> implements Function0<Unit> {
    public final UserInfo userInfo;

    public ChatOpener(UserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }

    @Override
    public final Unit invoke() {
        ChatRepo.Companion.startChat(this.userInfo.getId());
        return Unit.INSTANCE;
    }
}
