/*
 * Binds a greeting message row: the message text, the sender avatar with its vip state and a
 * debounced avatar click, and a tag view shown only for messages the current user sent. A tap
 * disables the avatar, launches a HiClickCoroutine on a new main-thread scope to run clickAction,
 * and makes the avatar clickable again 500 ms later. The holder finds the row's views by id once,
 * and bind reads them from it.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import com.mobile.auth.R;

import pub.fury.im.widget.MessageAvatar;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class HiMessageModelBase
extends MessageModelBase<HiMessageModelBase.HiHolder> {

   public String senderAvatarUrl;
   public String message;
   public String greeting;

   /**
    * Layout ids that MessageModelBase.getDefaultLayout picks between by sender side.
    */
   @Override
   public final int getReceivedLayout() {
      return 2131558676;
   }

   @Override
   public final int getSentLayout() {
      return 2131558677;
   }

   @Override
   public final void bind(HiHolder holder) {
      TextView messageView = holder.messageView;
      messageView.setText((CharSequence)this.message);
      final MessageAvatar senderAvatar = holder.senderAvatar;
      senderAvatar.setAvatarUrl(this.senderAvatarUrl);
      senderAvatar.setVip(vip);
      senderAvatar.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            final View avatarView = senderAvatar;
            avatarView.setClickable(false);
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            // MainScope dispatches to the main thread, so clickAction runs just after onClick
            // returns rather than inside it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HiClickCoroutine(
                    avatarView, null, HiMessageModelBase.this));
            // Ignore further taps until the avatar is clickable again after 500 ms.
            avatarView.postDelayed(new Runnable() {
               @Override
               public void run() {
                  avatarView.setClickable(true);
               }
            }, 500L);
         }
      });
      View tagView = holder.tagView;
      // The cast needs every instance to be a HiMessageModelBuilder; GONE hides the tag without
      // keeping its space when the current user did not send the message.
      tagView.setVisibility(!((HiMessageModelBuilder)this).sentByCurrentUser ? View.GONE : View.VISIBLE);
   }

   public final class HiHolder extends EpoxyHolder {

      public MessageAvatar senderAvatar;
      public TextView messageView;
      public TextView tagView;

      @Override
      public final void bindView(View itemView) {
         // Throws with this message if the layout has no view with that id.
         this.senderAvatar = (MessageAvatar)Objects.requireNonNull(itemView.findViewById(2131363155), "itemView.findViewById(R.id.senderAvatar)");
         View view = itemView.findViewById(R.id.message);
         this.messageView = (TextView)view;
         view = itemView.findViewById(2131362508);
         this.tagView = (TextView)view;
      }
   }
}
