/*
 * Forwards a row tap, with the tapped view, to the owner model's dispatchItemClick, which invokes
 * onItemClick2 only when it is set.
 */
package app.chat.items;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final BaseItemModel owner;

    public final TTItemAvatarUI holder;

    public ItemClickListener(BaseItemModel owner, TTItemAvatarUI holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BaseItemModel model = owner;
        TTItemAvatarUI holder = this.holder;
        model.dispatchItemClick(holder, view);
    }
}
