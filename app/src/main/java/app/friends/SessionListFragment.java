/*
 * Provides the session tab of the chat screen. It is a chat list page whose controller routes taps
 * and long presses on chat items back to this fragment through function references. Several parent
 * hooks are overridden to do nothing.
 */
package app.friends;

import android.content.Context;

import app.chat.ChatListPage;

import cn.jalvatra.android.features.kingkong.chat.ChatListController;
import cn.jalvatra.android.theme.kingkong.chat.SessionListController;

import com.airbnb.epoxy.EpoxyController;

public final class SessionListFragment extends ChatListPage {

    public static final int DEFAULT_FLAGS;

    public final int layoutRes;

    public SessionListFragment() {
        // Layout resource that getLayoutId returns.
        this.layoutRes = 2131558973;
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final int getChatTopItemLayoutId() {
        return 2131558715;
    }

    @Override
    public final EpoxyController createController(Context context) {
        // Both controller factories wire the same way; each call makes a new controller and new
        // references bound to this fragment.
        ChatListController controller = new SessionListController(context);
        controller.setOnItemPressed(new ChatItemPressedRef(this));
        controller.setOnItemLongPressed(new ChatItemLongPressedRef(this));
        return controller;
    }

    @Override
    public final ChatListController createChatListController(Context context) {
        ChatListController controller = new SessionListController(context);
        controller.setOnItemPressed(new ChatItemPressedRef(this));
        controller.setOnItemLongPressed(new ChatItemLongPressedRef(this));
        return controller;
    }

    /**
     * This override and the next three do nothing on this page.
     */
    @Override
    public final void updateQuickChargeVip() {}

    @Override
    public final void updateFab() {}

    @Override
    public final void updateQuickMatchFab() {}

    @Override
    public final void initFlowerView() {}

    static {
        // Zero; the press references read it but do not pass it on.
        DEFAULT_FLAGS = 0;
    }
}
