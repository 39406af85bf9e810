/*
 * A single click listener class serves several unrelated callers and picks its behaviour from the
 * integer type given at construction. The objects in first and second are cast to whatever that
 * branch needs. Type 0 closes a popup menu and reports the tapped item to a callback as a number.
 * Types 1, 2 and any value above 3 forward the click to a callback held by an avatar item, a gift
 * adapter or an emoji adapter. Type 3 selects a bottom bar item. Each type must be paired with the
 * matching object kinds, or the casts throw ClassCastException.
 */
package app.userdetail;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.items.BaseAvatarItemModel;
import app.gift.panel.GiftItemAdapter;
import app.gift.panel.GiftSpecInfo;
import cn.jalvatra.android.widget.CusBottomBar;
import cn.jalvatra.android.widget.CustomMenuItem;
import kotlin.jvm.functions.Function1;
import pub.fury.im.widget.EmojiPanelView;
import pub.fury.im.widget.EmojiSet;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 to 3 falls through to the emoji case.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The parameter order differs from the field order: the first object comes before the type.
     */
    public DispatchClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) first;
                Function1 function1 = (Function1) second;
                // The popup is dismissed before any callback runs. This happens for every tapped
                // id, including ids that map to no code.
                popupWindow.dismiss();
                int id = view.getId();
                // Maps tapped view ids to action codes. The id that PopupMenus uses for its
                // add-to-blacklist button sends 2, and the next three ids send 4, 3 and 1. The
                // second of those is the id PopupMenus uses for its remove button. Any other id
                // invokes nothing.
                if (id != 2131361897) {
                    switch (id) {
                        case 2131361914:
                            if (function1 != null) {
                                function1.invoke(4);
                            }
                            break;
                        case 2131361915:
                            if (function1 != null) {
                                function1.invoke(3);
                            }
                            break;
                        case 2131361916:
                            if (function1 != null) {
                                function1.invoke(1);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (function1 != null) {
                    function1.invoke(2);
                }
                return;
            case 1:
                // Type 1 passes the clicked view itself to the item's callback and ignores second.
                BaseAvatarItemModel this0 = (BaseAvatarItemModel) first;
                Function1 itemClick = this0.onItemClick;
                if (itemClick != null) {
                    itemClick.invoke(view);
                }
                return;
            case 2:
                GiftItemAdapter adapter = (GiftItemAdapter) first;
                GiftSpecInfo info = (GiftSpecInfo) second;
                int zero = 0;
                Function1 selectCallback = adapter.onGiftSelected;
                if (selectCallback != null) {
                    selectCallback.invoke(info.giftSpec);
                }
                return;
            case 3:
                CusBottomBar bottomBar = (CusBottomBar) first;
                CustomMenuItem menuItem = (CustomMenuItem) second;
                int defaultIndex = CusBottomBar.defaultIndex;
                bottomBar.setSelectItem(menuItem);
                return;
            default:
                EmojiPanelView.EmojiAdapter view0 = (EmojiPanelView.EmojiAdapter) first;
                // The emoji is looked up in the shared list by the holder's current binding
                // position. The click therefore reports whatever entry occupies that slot at tap
                // time.
                RecyclerView.ViewHolder holder = (EmojiPanelView.EmojiViewHolder) second;
                Function1 select = view0.onEmojiClick;
                if (select != null) {
                    select.invoke(EmojiSet.EMOJIS.get(holder.getBindingAdapterPosition()).emoji);
                }
                return;
        }
    }
}
