/*
 * Fills a chat row with an account string, a title and a status line, and sends taps on the row's
 * item child down a debounced path to onItemClick. The title, and the status line on the other
 * side's rows, take one of two pronoun strings chosen by man; own rows get a fixed status string.
 * A tap goes from ClickDebounceListener to ClickDebounceCoroutine, which calls onItemClick with
 * the tapped view, and ReenableClickRunnable makes the view clickable again 500 ms later.
 */
package app.chat.items;

import android.view.View;
import android.widget.TextView;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import com.blankj.utilcode.util.Utils;

public abstract class AccountStatusModel extends BaseAvatarItemModel {

    public String account;
    /**
     * True picks the first pronoun string, false the second; the title and the other-side status
     * text both use that pick.
     */
    public boolean man;

    @Override
    public final int getOtherLayout() {
        return 2131559021;
    }

    @Override
    public final int getMeLayout() {
        return 2131559022;
    }

    public AccountStatusModel() {
    }

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        AccountStatusHolder h = (AccountStatusHolder) holder;
        String tt = man ? "他" : "她";
        h.getAccount().setText(account);

        h.getTitleText().setText(Utils.getApp().getString(2131886964, tt));
        h.getStatusText().setText(isMe ? Utils.getApp().getString(2131887077)
                : Utils.getApp().getString(2131887078, tt));
        // Drops any listener that a recycled holder's item view kept from an earlier bind.
        h.getItemView().setOnClickListener(null);
        final View view = h.getItem();

        // When no item child is found, the row is left without a click handler.
        if (view != null) {
            view.setOnClickListener(new ClickDebounceListener(view, view, this));

        }

    }


    public static final class AccountStatusHolder extends TTItemAvatarUI {
        /**
         * The getters read fixed slots: 0 item, 1 statusText, 2 account, 3 titleText. Reordering
         * the array means updating each getter.
         */
        public static final KProperty<Object>[] properties = new KProperty[]{
                new PropertyReference1Impl(AccountStatusHolder.class, "item", "getItem()Landroid/view/View;", 0),
                new PropertyReference1Impl(AccountStatusHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AccountStatusHolder.class, "account", "getAccount()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(AccountStatusHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0)};

        public final EpoxyViewHolder.ViewBindingProperty item$delegate = EpoxyViewHolder.viewById(2131362595);

        public final EpoxyViewHolder.ViewBindingProperty statusText$delegate = EpoxyViewHolder.viewById(2131363237);

        public final EpoxyViewHolder.ViewBindingProperty account$delegate = EpoxyViewHolder.viewById(2131361887);

        public final EpoxyViewHolder.ViewBindingProperty titleText$delegate = EpoxyViewHolder.viewById(2131363344);


        protected final View getItem() {
            return (View) this.item$delegate.getValue(this, properties[0]);
        }

        protected final TextView getStatusText() {
            return (TextView) this.statusText$delegate.getValue(this, properties[1]);
        }

        protected final TextView getAccount() {
            return (TextView) this.account$delegate.getValue(this, properties[2]);
        }

        protected final TextView getTitleText() {
            return (TextView) this.titleText$delegate.getValue(this, properties[3]);
        }


    }
}
