/*
 * Chat list model for a gift message row. bindHolder looks up the gift whose id equals giftId in
 * gifts, writes the sender name, the gift name with its count and the send button label, then
 * loads or clears the gift icon with Glide. The holder reads each view through a binding property
 * paired with an entry of the static properties array, so index and field must agree. Taps and
 * long presses on the send button go through GiftSendClickListener and GiftLongClickListener,
 * which read onSendAgain and onLongClick from this model when they fire. Own and others' rows use
 * separate layouts.
 */
package app.chat.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.widget.SexAndAgeTagView;

import com.bumptech.glide.Glide;
import com.mobile.auth.R;

import java.util.Iterator;
import java.util.List;

import app.list.EpoxyViewHolder;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class TTUIGiftParty extends BaseItemModel {
    public String nickNameText;
    public boolean auth;
    public String giftId;
    /**
     * Appended after the gift name with an "x", so giftName "Rose" and count 3 show "Rosex3";
     * defaults to 1.
     */
    public int count = 1;
    public String giftName;
    /**
     * Searched by id for the icon; null is treated as empty, which leaves the icon cleared.
     */
    public List<GiftSpec> gifts;

    public final boolean show = true;

    /**
     * Visibility of the send button: true shows it, false hides it with GONE.
     */
    public boolean showSendButton = true;
    /**
     * Kept by the generated model and compared when diffing (printed as receiverFemale and
     * showTitleOrNot); the row's views read auth, which setShowTitleOrNot sets with showAuthInfo.
     */
    public boolean sendEnabled;
    public boolean showAuthInfo;
    /**
     * Called with no arguments by GiftSendCoroutine on a tap; when null a tap only disables the
     * button for 500 ms.
     */
    public Function0<Unit> onSendAgain;

    public static final class TTUIGiftPartyHolder extends TTItemAvatarUI {
        /**
         * Nine property references in the fixed order set in the static block; bindHolder passes
         * properties[i] to the matching binding, e.g. index 3 with sendAgainTv.
         */
        public static final KProperty<Object>[] properties;

        public final EpoxyViewHolder.ViewBindingProperty gift =
                EpoxyViewHolder.viewById(2131362455);
        public final EpoxyViewHolder.ViewBindingProperty giftNameTv =
                EpoxyViewHolder.viewById(2131363144);
        public final EpoxyViewHolder.ViewBindingProperty nickNameTv =
                EpoxyViewHolder.viewById(2131363148);
        public final EpoxyViewHolder.ViewBindingProperty sendAgainTv =
                EpoxyViewHolder.viewById(2131363142);

        public final EpoxyViewHolder.ViewBindingProperty userTitleView;
        public final EpoxyViewHolder.ViewBindingProperty nicknameView;
        public final EpoxyViewHolder.ViewBindingProperty sexAndAgeView;
        public final EpoxyViewHolder.ViewBindingProperty authIconView;

        static {
            // Entries 4 to 8 name card, userTitle, nickname, sexAndAgeTagView and authIcon;
            // bindHolder uses indexes 5 to 8 with the four bindings set in the constructor.
            KProperty[] propertyRefs = new KProperty[9];
            propertyRefs[0] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "gift", "getGift()Landroid/widget/ImageView;", 0);
            propertyRefs[1] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "giftNameTv", "getGiftNameTv()Landroid/widget/TextView;", 0);
            propertyRefs[2] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "nickNameTv", "getNickNameTv()Landroid/widget/TextView;", 0);
            propertyRefs[3] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "sendAgainTv", "getSendAgainTv()Landroid/widget/Button;", 0);
            propertyRefs[4] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "card", "getCard()Landroidx/cardview/widget/CardView;", 0);
            propertyRefs[5] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "userTitle", "getUserTitle()Landroid/view/View;", 0);
            propertyRefs[6] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "nickname", "getNickname()Landroid/widget/TextView;", 0);
            propertyRefs[7] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "sexAndAgeTagView", "getSexAndAgeTagView()Lcn/jalvatra/android/widget/SexAndAgeTagView;", 0);
            propertyRefs[8] = new PropertyReference1Impl(TTUIGiftPartyHolder.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;", 0);
            properties = propertyRefs;
        }

        public TTUIGiftPartyHolder() {
            EpoxyViewHolder.viewById(R.id.container);
            userTitleView = EpoxyViewHolder.viewById(2131363422);
            nicknameView = EpoxyViewHolder.viewById(2131362812);
            sexAndAgeView = EpoxyViewHolder.viewById(2131363163);
            authIconView = EpoxyViewHolder.viewById(2131362523);
        }

        /**
         * Casts the bound view to Button; bindHolder calls this several times instead of keeping
         * the result.
         */
        public final Button getSendAgainButton() {
            return (Button) sendAgainTv.getValue(this, properties[3]);
        }
    }

    @Override
    public final void bindHolder(TTItemAvatarUI uiItem) {
        Object obj;
        Object found;
        GiftSpec giftSpec;
        TTUIGiftPartyHolder holder = (TTUIGiftPartyHolder) uiItem;
        List<GiftSpec> giftList = this.gifts;
        // A null gifts list becomes an empty one, so the search below simply ends with found set
        // to null.
        Iterator it = (giftList != null ? giftList : EmptyList.INSTANCE).iterator();
        // Linear search that stops at the first entry whose id equals giftId, compared
        // null-safely; with no match found stays null.
        do {
            boolean hasNext = it.hasNext();
            giftSpec = null;
            obj = null;
            if (!hasNext) {
                found = null;
                break;
            }
            found = it.next();
        } while (!Intrinsics.areEqual(((GiftSpec) found).getId(), giftId));
        // If giftId matches no gift, the row is still bound and only the icon is cleared.
        {
            Button button = holder.getSendAgainButton();
            if (button != null) {
                // The same button is both the view to disable and the target handed to the send
                // coroutine.
                button.setOnClickListener(new GiftSendClickListener(button, button, this));
            }
            Button button2 = holder.getSendAgainButton();
            // A fresh listener is set on each bind, so a rebind replaces the one from the previous
            // model.
            button2.setOnLongClickListener(new GiftLongClickListener(button2, this));
            KProperty<Object>[] properties = TTUIGiftPartyHolder.properties;
            TextView nickNameView = (TextView) holder.nickNameTv.getValue(holder, properties[2]);
            // The format resource receives the nickname as its argument; null becomes an empty
            // string so the text never shows "null".
            Context context = ((TextView) holder.nickNameTv.getValue(holder, properties[2])).getContext();
            String name = this.nickNameText;
            nickNameView.setText(context.getString(2131887012, name == null ? "" : name));
            ((TextView) holder.giftNameTv.getValue(holder, properties[1])).setText(this.giftName + "x" + this.count);
            // isMe picks the label: own rows read "continue sending gifts", others "send gift".
            holder.getSendAgainButton().setText(isMe ? "继续送礼" : "送礼物");
            // 0 and 8 are View.VISIBLE and View.GONE.
            holder.getSendAgainButton().setVisibility(showSendButton ? 0 : 8);
            List<GiftSpec> gifts2 = this.gifts;
            // Searches again by id to fill giftSpec; the result equals the first search, as
            // neither gifts nor giftId change in between.
            if (gifts2 != null) {
                for (GiftSpec next : gifts2) {
                    if (Intrinsics.areEqual(next.getId(), giftId)) {
                        obj = next;
                        break;
                    }
                }
                giftSpec = (GiftSpec) obj;
                obj = giftSpec;
            }
            // With a match Glide loads the gift icon; without one it clears the view so a recycled
            // row does not keep an earlier gift's image.
            if (obj != null) {
                Glide.with((ImageView) holder.gift.getValue(holder, properties[0])).load(giftSpec.getIcon())
                        .into((ImageView) holder.gift.getValue(holder, properties[0]));
            } else {
                Glide.with((ImageView) holder.gift.getValue(holder, properties[0]))
                        .clear((ImageView) holder.gift.getValue(holder, properties[0]));
            }
            ((View) holder.userTitleView.getValue(holder, properties[5])).setVisibility(this.auth ? View.VISIBLE : View.GONE);
            // The title views are written only when auth is true; when false the block is hidden
            // and its views keep what they held before.
            if (this.auth) {
                ((TextView) holder.nicknameView.getValue(holder, properties[6])).setText(this.nickname);
                ((SexAndAgeTagView) holder.sexAndAgeView.getValue(holder, properties[7])).setSexAndAge(this.age, sex);
                ((ImageView) holder.authIconView.getValue(holder, properties[8])).setVisibility(showAuthIcon ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Layout resource for the current user's own gift rows; getOtherLayout gives the one for
     * others' rows.
     */
    @Override
    public final int getMeLayout() {
        return 2131559001;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559002;
    }
}
