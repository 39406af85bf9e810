/*
 * Holds a gift message's data and binds it to the row: sender avatar picture, vip state and click,
 * and the gift picture loaded from giftId. Each avatar tap makes the view unclickable, launches a
 * GiftClickCoroutine on a fresh main-thread scope to run clickAction, and re-enables the view
 * after 500 ms. The holder resolves the two views by id once per created view.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import pub.fury.im.widget.MessageAvatar;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class GiftMessageModelBase
extends MessageModelBase<GiftMessageModelBase.GiftHolder> {

   public String image;
   public String giftId;
   public String giftName;

   /**
    * Row layouts for received and sent gifts, chosen by MessageModelBase.getDefaultLayout.
    */
   @Override
   public final int getReceivedLayout() {
      return 2131558674;
   }

   @Override
   public final int getSentLayout() {
      return 2131558675;
   }

   @Override
   public final void bind(GiftMessageModelBase.GiftHolder holder) {
      final MessageAvatar senderAvatar = holder.senderAvatar;
      senderAvatar.setAvatarUrl(this.image);
      senderAvatar.setVip(vip);
      senderAvatar.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            final View avatarView = senderAvatar;
            avatarView.setClickable(false);
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            // Launching on MainScope with DEFAULT start queues the coroutine on the main thread,
            // so clickAction runs after this handler has returned.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftClickCoroutine(avatarView, null, GiftMessageModelBase.this));
            // Ignore further taps until the avatar is clickable again after 500 ms.
            avatarView.postDelayed(new Runnable() {
               @Override
               public void run() {
                  avatarView.setClickable(true);
               }
            }, 500L);
         }
      });
      // giftId is passed to the image loader as its source; when it is null no load starts and the
      // view is left as it was.
      if (this.giftId != null) {
         ImageView giftImage = holder.giftImage;
         com.google.gson.internal.CertAndImageHelpers.loadImage(giftImage, this.giftId);
      }

   }

   public final class GiftHolder extends EpoxyHolder {
      public MessageAvatar senderAvatar;
      public ImageView giftImage;

      @Override
      public final void bindView(View itemView) {
         this.senderAvatar = (MessageAvatar)Objects.requireNonNull(itemView.findViewById(2131363155), "itemView.findViewById(R.id.senderAvatar)");
         View view = itemView.findViewById(2131362455);
         this.giftImage = (ImageView)view;
      }
   }
}
