/*
 * Binds a location message row. The whole item gets click and long-click handlers, and the
 * description text is set. The sender avatar gets its URL, VIP badge and a debounced click, and
 * Glide loads the detail image center-cropped with 4dp corners. LocationMessageHolder finds the
 * views once by id, and bind reads fields that a generated builder fills.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.chat.items.ClickDispatchListener;
import chat.session.OnClickDispatcher;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pub.fury.im.widget.MessageAvatar;

public abstract class LocationMessageModelBase extends MessageModelBase<LocationMessageModelBase.LocationMessageHolder> {

  public String desc;
  public String detailImageUrl;
  public String image;

  public Function0<Unit> clickAction2;

  @Override
  public final void bind(LocationMessageHolder holder) {
    holder.item.setOnClickListener(new OnClickDispatcher(29, this));
    // A null clickFilter clears any long-click listener that a recycled row kept from an earlier
    // bind.
    holder.item.setOnLongClickListener(clickFilter != null ? new ClickDispatchListener(2, clickFilter) : null);

    holder.desc.setText(desc);

    MessageAvatar senderAvatar = holder.senderAvatar;
    MessageAvatar senderAvatar2 = senderAvatar;
    // The avatar URL comes from the image field; detailImageUrl is the picture shown under the
    // description.
    senderAvatar.setAvatarUrl(image);
    senderAvatar.setVip(vip);
    // Both arguments are the same view, so the avatar that is disabled is also the one passed to
    // clickAction.
    senderAvatar.setOnClickListener(new LocationAvatarClickListener(senderAvatar2, senderAvatar, this));

    ImageView detailImage = holder.detailImage;
    // All four corners get the same 4dp radius, applied after the center crop.
    Glide.with(detailImage).load(detailImageUrl)
        .apply(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(SizeUtils.dp2px(4)))).into(detailImage);
  }

  @Override
  public final int getSentLayout() {
    return 2131558680;
  }

  @Override
  public final int getReceivedLayout() {
    return 2131558681;
  }

  public final class LocationMessageHolder extends EpoxyHolder {

    public View item;
    public TextView desc;
    public ImageView detailImage;
    public MessageAvatar senderAvatar;

    @Override
    public final void bindView(View itemView) {
      // R.id.item
      View findViewById = itemView.findViewById(2131362595);
      this.item = findViewById;

      // R.id.desc
      View findViewById2 = itemView.findViewById(2131362277);
      this.desc = (TextView) findViewById2;

      // R.id.detailImage
      View findViewById3 = itemView.findViewById(2131362286);
      this.detailImage = (ImageView) findViewById3;

      // R.id.senderAvatar
      View findViewById4 = itemView.findViewById(2131363155);
      this.senderAvatar = (MessageAvatar) findViewById4;
    }
  }
}
