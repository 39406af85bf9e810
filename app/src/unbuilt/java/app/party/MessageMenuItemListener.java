package app.party;

import android.view.MenuItem;
import android.view.View;

import pb.chat.ChatMessage;

//  点击菜单项监听
public final class MessageMenuItemListener implements androidx.appcompat.widget.m0_2.a_2 {
    public final PartyMsgListPage page;
    public final View view;
    public final ChatMessage message;

    public MessageMenuItemListener(PartyMsgListPage page, View view, ChatMessage message) {
        this.page = page;
        this.view = view;
        this.message = message;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        bd.k_2.f(page, "this$0");
        bd.k_2.f(view, "$view");
        bd.k_2.f(message, "$message");

        // Read before the item check, so message.getUser() must be non-null even for items this
        // listener ignores.
        long targetUserId = message.getUser().getUserId();
        Integer itemId = menuItem != null ? menuItem.getItemId() : null;

        // Only the kick and block items start a task and return true; a null menu item or any
        // other id returns false.
        if (itemId != null && itemId == 2131362735) {
            scope.task.CoroutineHost.Defaults.launch(page, 0L, new KickAction(page, targetUserId, null), 7);
        } else {
            if (itemId == null || itemId != 2131362734) {
                return false;
            }
            scope.task.CoroutineHost.Defaults.launch(page, 0L, new BlockAction(page, targetUserId, null), 7);
        }
        return true;
    }
}
