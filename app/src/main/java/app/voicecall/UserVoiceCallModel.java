/*
 * Epoxy model for one user row. Its public fields are set before bind, which copies them into the
 * holder's views: text, theme or accent colors, icons for liked state and sex, the online badge, a
 * circle-cropped Glide avatar, and fresh debounced click listeners that call onItemClick and
 * onActionClick. Colors are resolved from the row's own context, so they follow the theme in force
 * there.
 */
package app.voicecall;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public abstract class UserVoiceCallModel extends EpoxyModelWithHolder<UserViewHolder> {
   public String avatarUrl;
   public String nickname;
   public String age;
   public boolean female;
   public boolean online;
   public boolean liked;
   public String slogan;
   public Function0<Unit> onItemClick;
   public Function0<Unit> onActionClick;
   public boolean useThemeAccent;
   /**
    * Shared by every instance. The color string is parsed the first time a female row is bound,
    * and the result is reused after that.
    */
   public static final Lazy defaultAccentColor$delegate;

   static {
      DefaultAccentColorProvider provider = DefaultAccentColorProvider.INSTANCE;
      defaultAccentColor$delegate = LazyKt.lazy(provider);
   }

   @Override
   public final void bind(UserViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.getNicknameTv().setText(this.nickname);
      TextView nicknameView = holder.getNicknameTv();
      int nicknameColor;
      // Both branches resolve a theme attribute: colorPrimary when useThemeAccent is set,
      // otherwise the app attribute below.
      if (this.useThemeAccent) {
         Context context = holder.getNicknameTv().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "nicknameTv.context");
         TypedValue value = new TypedValue();
         context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
         int resourceId = value.resourceId;
         // With resolveRefs true, an attribute that points at a color resource yields a resource
         // id above 0, which ContextCompat turns into the color. A literal color yields id 0, so
         // the color is read from data instead.
         if (resourceId > 0) {
            nicknameColor = ContextCompat.getColor(context, resourceId);
         } else {
            nicknameColor = value.data;
         }
      } else {
         Context context = holder.getNicknameTv().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "nicknameTv.context");
         TypedValue value = new TypedValue();
         context.getTheme().resolveAttribute(2130968874, value, true);
         int resourceId = value.resourceId;
         if (resourceId > 0) {
            nicknameColor = ContextCompat.getColor(context, resourceId);
         } else {
            nicknameColor = value.data;
         }
      }

      nicknameView.setTextColor(nicknameColor);
      // Not liked selects the first icon and liked selects the second.
      int actionIcon = !this.liked ? 2131231555 : 2131231556;
      KProperty<Object>[] delegates = UserViewHolder.propertyDelegates;
      EpoxyViewHolder.ViewBindingProperty actionBtn = holder.actionBtn;
      ((ImageButton)actionBtn.getValue(holder, delegates[2])).setImageResource(actionIcon);
      EpoxyViewHolder.ViewBindingProperty ageTv = holder.ageTv;
      TextView ageView = (TextView)ageTv.getValue(holder, delegates[5]);
      String ageText = this.age;
      // A null age or slogan sets the view to an empty string, so a recycled row never keeps the
      // previous user's text.
      ageView.setText(ageText == null ? "" : ageText);
      TextView sloganView = (TextView)holder.sloganTv.getValue(holder, delegates[6]);
      String sloganText = this.slogan;
      sloganView.setText(sloganText != null ? sloganText : "");
      int sexIcon = this.female ? 2131231433 : 2131231618;
      ((ImageView)holder.sexIcon.getValue(holder, delegates[4])).setImageResource(sexIcon);
      ((View)holder.onlineBadge.getValue(holder, delegates[8])).setVisibility(this.online ? 0 : 8);
      int sexAgeBackground = this.female ? 2131231183 : 2131231180;
      TextView ageColorView = (TextView)ageTv.getValue(holder, delegates[5]);
      int ageColor;
      // Female rows use the shared accent. Other rows use the theme's colorPrimary, resolved the
      // same way as the nickname color.
      if (this.female) {
         ageColor = ((Number)defaultAccentColor$delegate.getValue()).intValue();
      } else {
         Context context = ((TextView)ageTv.getValue(holder, delegates[5])).getContext();
         Intrinsics.checkNotNullExpressionValue(context, "ageTv.context");
         TypedValue value = new TypedValue();
         context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
         int resourceId = value.resourceId;
         if (resourceId > 0) {
            ageColor = ContextCompat.getColor(context, resourceId);
         } else {
            ageColor = value.data;
         }
      }

      ageColorView.setTextColor(ageColor);
      ((View)holder.sexAgeItem.getValue(holder, delegates[7])).setBackgroundResource(sexAgeBackground);
      EpoxyViewHolder.ViewBindingProperty avatarImg = holder.avatarImg;
      ((RequestBuilder)Glide.with((ImageView)avatarImg.getValue(holder, delegates[3])).load(this.avatarUrl).circleCrop()).into((ImageView)avatarImg.getValue(holder, delegates[3]));
      View itemView = (View)holder.item.getValue(holder, delegates[0]);
      if (itemView != null) {
         // A new listener is set on every bind, replacing the previous model's, so a recycled row
         // always calls the callbacks of the model bound now.
         itemView.setOnClickListener(new ClickDebounceListener(itemView, itemView, this));
      }

      ImageButton actionButton = (ImageButton)actionBtn.getValue(holder, delegates[2]);
      if (actionButton != null) {
         actionButton.setOnClickListener(new ActionClickDebounceListener(actionButton, actionButton, this));
      }

   }

   @Override
   public final int getDefaultLayout() {
      return 2131558721;
   }
}
