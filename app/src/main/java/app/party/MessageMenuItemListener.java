/*
 * Runs the chosen entry of a message's popup menu. One menu id launches a KickAction and another a
 * BlockAction against the message's sender, each as a coroutine on the page.
 */
package app.party;

import android.view.MenuItem;
import android.view.View;

import pb.chat.ChatMessage;
import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;

//  点击菜单项监听
public final class MessageMenuItemListener implements PopupMenu.OnMenuItemClickListener {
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
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(message, "$message");

        // The target is the sender of the message, read before the item id is checked.
        long targetUserId = message.getUser().getUserId();
        Integer itemId = menuItem != null ? menuItem.getItemId() : null;

        if (itemId != null && itemId == 2131362735) {
            scope.task.CoroutineHost.Defaults.launch(page, 0L, new KickAction(page, targetUserId, null), 7);
        } else {
            // A null item or any other id reports the click as unhandled by returning false; only
            // the two known ids return true.
            if (itemId == null || itemId != 2131362734) {
                return false;
            }
            scope.task.CoroutineHost.Defaults.launch(page, 0L, new BlockAction(page, targetUserId, null), 7);
        }
        return true;
    }
}
