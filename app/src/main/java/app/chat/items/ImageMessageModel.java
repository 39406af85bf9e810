/*
 * Epoxy model for a chat image row, with separate layouts for the local user's messages and for
 * others'. Binding first sizes the image view from the stored picture dimensions, then loads
 * imageUrl through Glide with a centre crop and rounded corners whose bottom pair depends on isMe,
 * and finally shows or hides the sender title block. The nested holder finds its views once in
 * onItemViewReady, and bindHolder depends on that having run, throwing if a view field is still
 * null.
 */
package app.chat.items;

import java.util.Objects;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.widget.SexAndAgeTagView;

import app.list.EpoxyViewHolder;

import com.mobile.auth.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

public abstract class ImageMessageModel extends BaseItemModel {
    /**
     * Pixel size of the source picture is held in imageHeight and imageWidth; if either is zero,
     * bindHolder skips the resizing.
     */
    public String imageUrl;
    public int imageHeight;
    public int imageWidth;
    /**
     * When false, the nickname, sex-and-age tag and auth icon are not written at all; they are
     * only hidden along with their parent.
     */
    public boolean showTitle;



    /**
     * Takes the model as a parameter, and bindHolder passes itself; the holder's message view must
     * already have been found.
     */
    public void loadImage(ImageMessageModel imageMessageModel , ImageMessageHolder holder) {
        Intrinsics.checkNotNullParameter(imageMessageModel, "<this>");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView message = holder.message;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        float dp2Px1 = SizeUtils.dp2px(12);
        float meBottom = imageMessageModel.isMe() ? dp2Px1 : 0.0f;

        float otherBottom = !imageMessageModel.isMe() ? dp2Px1 : 0.0f;

        // Glide takes corners in the order top-left, top-right, bottom-right, bottom-left, so the
        // top corners are always 12dp, the bottom-left is rounded only for the local user's
        // messages, and the bottom-right only for others'.
        RequestBuilder transform = (RequestBuilder) ((RequestBuilder) Glide.with(message).load(imageMessageModel.imageUrl).placeholder(R.drawable.default_smile)).transform(new CenterCrop(), new GranularRoundedCorners(dp2Px1, dp2Px1, otherBottom, meBottom));
        transform.into(message);
    }
    @Override
    public final int getMeLayout() {
        return R.layout.tt_item_image_me;
    }

    @Override
    public final int getOtherLayout() {
        return R.layout.tt_item_image_other;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI itemHolder) {
        ImageMessageHolder holder = (ImageMessageHolder) itemHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // With a zero height or width the sizing block is skipped and the layout params stay as
        // they were, so a recycled view keeps the size it had in its previous row.
        int h = this.imageHeight;
        int w = this.imageWidth;

        View message = holder.message;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // Size the image view to the picture's aspect ratio, no side below 50dp
        if (h != 0 && w != 0) {
            int longSide;
            if (h > w) {
                // Only portraits more than 1.5 times taller than wide grow past 162dp: at density
                // 1, a 100x200 picture gives 162*2*0.75 = 243, and a 100x300 one gives 364, which
                // is capped to 300.
                if ((float) h * 1.0f / (float) w > 1.5) {
                    longSide = (int) (SizeUtils.dp2px(162) * h * 1.0f / (float) w * 0.75);
                    float maxDp = 300;
                    if (longSide > SizeUtils.dp2px(maxDp)) {
                        longSide = SizeUtils.dp2px(maxDp);
                    }
                } else {
                    longSide = SizeUtils.dp2px(162);
                }
            } else {
                // Landscape and square pictures use 162dp, and that value becomes their width
                // below.
                longSide = SizeUtils.dp2px(162);
            }

            int minSize = SizeUtils.dp2px(50);
            int width;
            int height;
            if (h > w) {
                // The long side takes longSide and the short side keeps the ratio using integer
                // maths: at density 1, a 100x200 picture becomes 121 wide by 243 high.
                width = w * longSide / h;
                height = longSide;
            } else {
                width = longSide;
                height = h * longSide / w;
            }
            ViewGroup.LayoutParams lp = message.getLayoutParams();
            // Each side is raised to 50dp on its own, which can change the ratio: at density 1, a
            // 400x100 picture gives 162 by 40 and is shown as 162 by 50.
            lp.width = width < minSize ? minSize : width;
            lp.height = height >= minSize ? height : minSize;
            message.setLayoutParams(lp);
        }

        loadImage(this, holder);

        View userTitle = holder.userTitle;
        if (userTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userTitle");
            throw null;
        }
        // Visibility is set on every bind because holders are recycled across rows with and
        // without a title.
        userTitle.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
        if (this.showTitle) {
            TextView nickname = holder.nickname;
            if (nickname == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nickname");
                throw null;
            }
            nickname.setText(this.nickname);
            bindNicknameClick(nickname);
            SexAndAgeTagView sexAndAgeTag = holder.sexAndAgeTag;
            if (sexAndAgeTag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sexAndAgeTagView");
                throw null;
            }
            sexAndAgeTag.setSexAndAge(this.age, this.sex);
            View authIcon = holder.authIcon;
            if (authIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authIcon");
                throw null;
            }
            authIcon.setVisibility(this.showAuthIcon ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Holder for the image row; its view fields are filled by onItemViewReady and stay null until
     * then.
     */
    public static final class ImageMessageHolder extends TTItemAvatarUI {
        public static final KProperty<Object>[] $$delegatedProperties;

        public ImageView message;
        public View userTitle;
        public TextView nickname;
        public SexAndAgeTagView sexAndAgeTag;
        public ImageView authIcon;
        public final EpoxyViewHolder.ViewBindingProperty container = EpoxyViewHolder.viewById(R.id.container);


        @Override
        public final void onItemViewReady(View itemView) {
            // The holder's itemView is pointed at the container view, not at the inflated root; a
            // layout without that id throws a NullPointerException here.
            this.itemView = Objects.requireNonNull(itemView.findViewById(R.id.container), "itemView.findViewById(R.id.container)");

            View messageFind = itemView.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(messageFind, "itemView.findViewById(R.id.message)");
            this.message = (ImageView) messageFind;

            View menuFind = itemView.findViewById(R.id.userTitle);
            Intrinsics.checkNotNullExpressionValue(menuFind, "itemView.findViewById(R.id.userTitle)");
            this.userTitle = menuFind;

            View nicknameFind = itemView.findViewById(R.id.nickname);
            Intrinsics.checkNotNullExpressionValue(nicknameFind, "itemView.findViewById(R.id.nickname)");
            this.nickname = (TextView) nicknameFind;

            View sexAndAgeViewFind = itemView.findViewById(R.id.sexAndAgeView);
            Intrinsics.checkNotNullExpressionValue(sexAndAgeViewFind, "itemView.findViewById(R.id.sexAndAgeView)");
            this.sexAndAgeTag = (SexAndAgeTagView) sexAndAgeViewFind;

            View humanAuthIconFind = itemView.findViewById(R.id.humanAuthIcon);
            Intrinsics.checkNotNullExpressionValue(humanAuthIconFind, "itemView.findViewById(R.id.humanAuthIcon)");
            this.authIcon = (ImageView) humanAuthIconFind;

        }

        static {
            // Kotlin property-reference table with one entry, for a card property typed
            // MaterialCardView.
            KProperty[] delegatedProperties = new KProperty[1];
            delegatedProperties[0] = Reflection.property1(new PropertyReference1Impl(ImageMessageHolder.class, "card", "getCard()Lcom/google/android/material/card/MaterialCardView;", 0));
            $$delegatedProperties = delegatedProperties;
        }

    }
}
