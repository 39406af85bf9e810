/*
 * Holds an ask-gift message's data and binds it onto the row: avatar picture and vip state, count
 * and description texts, an agree button listener and the gift image. Tapping the avatar disables
 * it, launches an AskGiftClickCoroutine on a main-thread scope to run the model's clickAction, and
 * re-enables it 500 ms later. The holder looks up the row's views by id once, and bind reads them
 * from it on every bind.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import app.auth.ActionClickListener;

import pub.fury.im.widget.MessageAvatar;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class AskGiftMessageModelBase
extends MessageModelBase<AskGiftMessageModelBase.AskGiftHolder> {

   public String image;
   public String giftImageUrl;
   public Long count;
   public String desc;
   public Function0<Unit> agreeAction;

   /**
    * Row layouts that MessageModelBase.getDefaultLayout chooses between by sender side.
    */
   @Override
   public final int getReceivedLayout() {
      return 2131558672;
   }

   @Override
   public final int getSentLayout() {
      return 2131558673;
   }

   @Override
   public final void bind(AskGiftHolder holder) {
      final MessageAvatar senderAvatar = holder.senderAvatar;
      senderAvatar.setAvatarUrl(this.image);
      senderAvatar.setVip(this.vip);
      senderAvatar.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            final View avatarView = senderAvatar;
            avatarView.setClickable(false);
            CoroutineScope scope = CoroutineScopeKt.MainScope();

            // MainScope dispatches to the main thread, so with DEFAULT start clickAction runs just
            // after onClick returns rather than inside it; each tap makes its own scope.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskGiftClickCoroutine(avatarView, null, AskGiftMessageModelBase.this));
            // Ignore further taps until the avatar is clickable again after 500 ms.
            avatarView.postDelayed(new Runnable() {
               @Override
               public void run() {
                  avatarView.setClickable(true);
               }
            }, 500L);
         }
      });
      TextView countView = holder.countView;
      // String.valueOf on the boxed Long shows the text "null" when count is null.
      countView.setText((CharSequence)String.valueOf(this.count));
      TextView descView = holder.descView;
      descView.setText((CharSequence)this.desc);
      View agreeView = holder.agreeView;
      // The agree button's tap handling is handed to an ActionClickListener given this model.
      agreeView.setOnClickListener((View.OnClickListener)(new ActionClickListener(21, this)));
      // With a null giftImageUrl no load starts and the image view is left as it was.
      if (this.giftImageUrl != null) {
         ImageView giftImage = holder.giftImage;
         com.google.gson.internal.CertAndImageHelpers.loadImage(giftImage, this.giftImageUrl);
      }

   }

   public final class AskGiftHolder extends EpoxyHolder {
      public ImageView giftImage;
      public MessageAvatar senderAvatar;
      public TextView countView;
      public TextView descView;
      public TextView agreeView;

      @Override
      public final void bindView(View itemView) {
         // requireNonNull throws with this message when the layout has no view for that id.
         this.giftImage = (ImageView)Objects.requireNonNull(itemView.findViewById(2131362460), "itemView.findViewById(R.id.giftImage)");
         View view = itemView.findViewById(2131363155);
         this.senderAvatar = (MessageAvatar)view;
         view = itemView.findViewById(2131362231);
         this.countView = (TextView)view;
         view = itemView.findViewById(2131362277);
         this.descView = (TextView)view;
         view = itemView.findViewById(2131361936);
         this.agreeView = (TextView)view;
      }
   }
}
