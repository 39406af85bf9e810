/*
 * Binds a gift-request chat row. GiftRequestHolder finds the gift image, count, description and
 * agree button in onItemViewReady, and bindHolder then fills them from the model's fields. The
 * gift picture comes from ConfigManager's gift spec for giftId and is loaded with Glide. The agree
 * button gets an ActionClickListener built from this model. Holder getters throw if they are read
 * before onItemViewReady has run.
 */
package app.chat.items;

import java.util.Objects;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ConfigManager;
import app.userdetail.ActionClickListener;

import cn.jalvatra.android.config.GiftSpec;

import com.bumptech.glide.Glide;
import com.mobile.auth.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class GiftRequestModelBase extends BaseItemModel {

    /**
     * Shown as text in the count view; may be null.
     */
    public Long count;

    public String desc;

    public String giftId;

    /**
     * Callback set through the generated model; nothing in this class invokes it.
     */
    public Function0<Unit> onAgreeClick;

    /**
     * The raw holder must be a GiftRequestHolder, or the cast throws ClassCastException.
     */
    @Override
    public final void bindHolder(TTItemAvatarUI rawHolder) {
        GiftRequestHolder itemModel = (GiftRequestHolder) rawHolder;
        Intrinsics.checkNotNullParameter(itemModel, "holder");

        // String.valueOf on the boxed Long prints "null" when count is unset.
        itemModel.getCount().setText(String.valueOf(count));
        itemModel.getDesc().setText(desc);
        // A new listener is attached on every bind, replacing the previous one, and it is given
        // this model.
        itemModel.getAgree().setOnClickListener(new ActionClickListener(26, this));

        ConfigManager manager = ConfigManager.INSTANCE;
        String specId = giftId;
        // findGiftById always gets a non-null key: a null giftId becomes the empty string.
        if (specId == null) {
            specId = "";
        }
        GiftSpec spec = manager.findGiftById(specId);
        // With no matching spec nothing is loaded, and the image view keeps whatever it showed
        // before.
        if (spec != null) {
            Glide
                    .with(itemModel.getGiftImage())
                    .load(spec.getImage())
                    .into(itemModel.getGiftImage());
        }
    }

    @Override
    public final int getMeLayout() {
        return 2131559004;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559005;
    }

    public static final class GiftRequestHolder extends TTItemAvatarUI {

        public Button agreeButton;

        public TextView countView;

        public TextView descView;

        public ImageView giftImageView;

        /**
         * Throws UninitializedPropertyAccessException until onItemViewReady sets the field; the
         * throw null after it is never reached, and the three getters below work the same way.
         */
        public TextView getCount() {
            TextView textView = countView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("count");
            throw null;
        }

        public TextView getDesc() {
            TextView textView = descView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("desc");
            throw null;
        }

        public View getAgree() {
            Button button = agreeButton;
            if (button != null) {
                return button;
            }
            Intrinsics.throwUninitializedPropertyAccessException("agree");
            throw null;
        }

        public ImageView getGiftImage() {
            ImageView imageView = giftImageView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("giftImage");
            throw null;
        }

        /**
         * Must run before any getter. itemView is pointed at the container child rather than the
         * root. Each lookup throws if its id is missing from the layout, and each cast throws if
         * the view has another type.
         */
        @Override
        public final void onItemViewReady(View itemView) {
            this.itemView = Objects.requireNonNull(itemView.findViewById(R.id.container), "itemView.findViewById(R.id.container)");

            View imageView = itemView.findViewById(R.id.giftImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.giftImage)");
            this.giftImageView = (ImageView) imageView;

            View countText = itemView.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(countText, "itemView.findViewById(R.id.count)");
            this.countView = (TextView) countText;

            View descText = itemView.findViewById(R.id.desc);
            Intrinsics.checkNotNullExpressionValue(descText, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) descText;

            View agreeView = itemView.findViewById(R.id.agree);
            Intrinsics.checkNotNullExpressionValue(agreeView, "itemView.findViewById(R.id.agree)");
            this.agreeButton = (Button) agreeView;
        }
    }
}
