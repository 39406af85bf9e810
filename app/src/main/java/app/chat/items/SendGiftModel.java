/*
 * Binds a sent-gift chat row from a gift id, a list of gift specs, a recipient and a count.
 * bindHolder finds the first spec whose id matches giftId and loads its icon with Glide into the
 * gift image. It falls back to a fixed name when there is no matching spec or name, then writes a
 * title from a fixed prefix plus the recipient, and a count line. The holder finds its four views
 * in bindView.
 */
package app.chat.items;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import chat.session.OnClickDispatcher;
import cn.jalvatra.android.config.GiftSpec;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public abstract class SendGiftModel extends BaseAvatarItemModel {

    @Override
    public final int getOtherLayout() {
        return 2131559000;
    }

    @Override
    public final  int getMeLayout() {
        return 2131559003;
    }

    /**
     * Appended after an "x" to the gift name in the count line.
     */
    public int count;

    public boolean showCount = true;

    /**
     * Defaults to empty, so the title is just the fixed prefix when no recipient is set.
     */
    public String recipient = "";

    public String giftId;

    /**
     * May be null; bindHolder then finds no spec and loads no icon.
     */
    public List<GiftSpec> gifts;



    public Function0<Unit> onSendAgainClick;

    public Function0<Unit> onGiftClick;

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {


        SendGiftHolder h = (SendGiftHolder) holder;

        final Iterable<GiftSpec> gifts = this.gifts;
        Iterator variable = (gifts == null ? CollectionsKt.emptyList() : gifts).iterator();

        boolean found = false;

        while(variable.hasNext()){
            Object next = variable.next();
            GiftSpec it = (GiftSpec)next;
            if (Intrinsics.areEqual(it.getId(), giftId)) {
                found=true;
                break;
            }
        }

        // The row is bound even when giftId is not in the list; only the icon is left empty.
        {
            GiftSpec gift = null;
            if (this.gifts != null) {
                Iterator giftIterator = this.gifts.iterator();

                while (giftIterator.hasNext()) {
                    GiftSpec element = (GiftSpec) giftIterator.next();
                    // Intrinsics.areEqual is null-safe, so a null giftId matches a spec whose id
                    // is also null. The first match wins.
                    if (Intrinsics.areEqual(element.getId(), this.giftId)) {
                        gift = element;
                        break;
                    }
                }
            }

            // Clearing first cancels any load still running for this reused image view and empties
            // it, so a row with no matching spec shows no stale icon.
            Glide.with(h.getGift()).clear(h.getGift());
            if (gift != null) {
                RequestBuilder<Drawable> request = Glide.with(h.getGift()).load(gift.getIcon());
                request.into(h.getGift());
            }
            String giftName;
            if (gift == null || (giftName = gift.getName()) == null) {
                giftName = "\u793c\u7269";
            }
            h.getSendGiftTitle().setText((CharSequence)("\u9001\u7ed9" + this.recipient));
            // For example, a gift named N with count 3 reads "Nx3", with no spaces around the x.
            h.getSendGiftCountDesc().setText((CharSequence)("" + giftName + "x" + this.count));


            // Set anew on each bind, replacing the listener left from the holder's previous row.
            h.getSendGiftAgain().setOnClickListener(new OnClickDispatcher(2,this));
        }
    }


    public static final class SendGiftHolder extends TTItemAvatarUI {
        protected final ImageView getGift() {
            return this.gift;
        }

        protected final TextView getSendGiftTitle() {
            return this.sendGiftTitle;
        }

        protected final TextView getSendGiftCountDesc() {
            return this.sendGiftCountDesc;
        }

        protected final TextView getSendGiftAgain() {
            return this.sendGiftAgain;
        }

        public ImageView gift;
        public TextView sendGiftTitle;
        public TextView sendGiftCountDesc;
        public TextView sendGiftAgain;

        @Override
        public final void bindView(View itemView) {
            // The base keeps the root view first: the avatar lookup reads it.
            super.bindView(itemView);
            this.gift = (ImageView) itemView.findViewById(2131362455);
            View view = itemView.findViewById(2131363148);
            this.sendGiftTitle = (TextView) view;
            view = itemView.findViewById(2131363144);
            this.sendGiftCountDesc = (TextView) view;
            view = itemView.findViewById(2131363142);
            this.sendGiftAgain = (TextView) view;
            // itemView is reassigned to the gift image, so later uses of itemView get that image,
            // not the row root.
            this.itemView = this.gift;
        }
    }

}
