/*
 * Binds a name-card message. NameCardHolder finds its views once for each item view, and
 * bindHolder then loads the card image with Glide and fills in the description line.
 */
package app.chat.items;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mobile.auth.R;

/**
 * 专用于显示名片的消息
 */
public abstract class TTUINameCardBase extends BaseItemModel {

    public String userDesc;
    public String messageImageUrl;

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        NameCardHolder nameCardHolder = (NameCardHolder) holder;
        // Glide.with(view) ties the load to that view's lifecycle, and loading into the same view
        // replaces any earlier request on it when the row is reused.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(nameCardHolder.messageImage).load(this.messageImageUrl).centerCrop();
        requestBuilder.into(nameCardHolder.messageImage);
        nameCardHolder.descView.setText(this.userDesc);
    }


    @Override
    public final int getDefaultLayout() {
        return 2131559012;
    }


    public static final class NameCardHolder extends TTItemAvatarUI {
        public ImageView messageImage;
        public TextView descView;

        /**
         * Replaces the root view that ItemHolderBase.bind stored in itemView2 with the R.id.item
         * child, so getItemView returns that child while itemView is unset. The image and
         * description views are then looked up from the same root.
         */
        @Override
        public final void onItemViewReady(View itemView) {
            // R.id.item
            itemView2 = itemView.findViewById(2131362595);
            this.messageImage = (ImageView) itemView.findViewById(R.id.message);
            // R.id.desc
            this.descView = (TextView) itemView.findViewById(2131362277);
        }
    }
}
