/*
 * Binds a red packet message. RedPacketHolder looks up its views when bound, and bindHolder fills
 * in the blessing text, wires a debounced tap and a kind-1 long press onto the item view, and
 * shows the sender header only when showTitle is set.
 */
package app.chat.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import cn.jalvatra.android.widget.SexAndAgeTagView;
import kotlin.Unit;

public abstract class TTUIRedPacketBase extends BaseItemModel {
    /**
     * RedPacketClickCoroutine runs this when the item view is tapped; if it is null, the tap does
     * nothing.
     */
    public Function0<Unit> blessingAction;
    public boolean showTitle;
    /**
     * Final and set at declaration, so every instance carries the same value and it never makes
     * two models unequal.
     */
    public final String descStr = "";
    public String blessingText = "";

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        RedPacketHolder redPacketHolder = (RedPacketHolder) holder;
        redPacketHolder.blessingView.setText(this.blessingText);
        View item = redPacketHolder.itemView8;
        // The same view is both debounced and passed on. setOnClickListener also makes the view
        // clickable again, so rebinding within the 500 ms window ends the debounce early.
        item.setOnClickListener(new RedPacketClickListener(item, item, this));
        redPacketHolder.itemView8.setOnLongClickListener(new SwitchLongClickListener(1, this));
        // 0 and 8 are View.VISIBLE and View.GONE.
        redPacketHolder.userTitleView.setVisibility(this.showTitle ? 0 : 8);
        // While the header is hidden, its nickname, tag and icon keep whatever a recycled holder
        // last showed.
        if (this.showTitle) {
            redPacketHolder.nicknameView.setText(this.nickname);
            redPacketHolder.sexAndAgeView.setSexAndAge(this.age, this.sex);
            redPacketHolder.authIconView.setVisibility(this.showAuthIcon ? 0 : 8);
        }

    }

    @Override
    public final int getOtherLayout() {
        return 2131559013;
    }

    @Override
    public final int getMeLayout() {
        return 2131559014;
    }

    public final class RedPacketHolder extends TTItemAvatarUI {
        public View itemView8;
        public TextView blessingView;
        public View userTitleView;
        public TextView nicknameView;
        public SexAndAgeTagView sexAndAgeView;
        public ImageView authIconView;


        /**
         * Overrides bind directly: super.bind stores the root and runs the empty hook first, and
         * the lookups below then run against the same root.
         */
        @Override
        public final void bind(View itemView) {
            super.bind(itemView);
            // R.id.blessingText
            this.blessingView = (TextView) itemView.findViewById(2131362057);
            // R.id.packetLeftDesc
            TextView packetLeftDesc = (TextView) itemView.findViewById(2131362913);
            // R.id.item
            this.itemView8 = itemView.findViewById(2131362595);
            // R.id.userTitle
            this.userTitleView = itemView.findViewById(2131363422);
            // R.id.nickname
            this.nicknameView = (TextView) itemView.findViewById(2131362812);
            // R.id.sexAndAgeView
            this.sexAndAgeView = (SexAndAgeTagView) itemView.findViewById(2131363163);
            // R.id.humanAuthIcon
            this.authIconView = (ImageView) itemView.findViewById(2131362523);
        }
    }
}
