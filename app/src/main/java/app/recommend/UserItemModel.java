/*
 * Epoxy model for one recommended-user row. Its public fields hold the user's display data and two
 * click callbacks, and bind copies them into a holder inflated from the row layout. bind sets the
 * texts, the follow and sex icons, the online visibility, theme-resolved text colors and the age
 * badge background. It loads the avatar with Glide and finally attaches debounced listeners that
 * reach the callbacks through this model.
 */
package app.recommend;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

public abstract class UserItemModel extends EpoxyModelWithHolder<UserItemHolder> {
    /**
     * Computed on first use and shared by every row; it holds the boxed int from
     * DefaultAccentColorProvider.
     */
    public static final Lazy defaultAccentColor = LazyKt.lazy((Function0) DefaultAccentColorProvider.INSTANCE);
    public java.lang.String age;
    public java.lang.String avatarUrl;
    public java.lang.String distance;
    public boolean followed;
    public boolean male;
    public boolean online;
    /**
     * May be null; the click coroutine then does nothing.
     */
    public Function0<Unit> onItemActionClick;
    public Function0<Unit> onItemClick;
    public java.lang.String nickname;
    public boolean useThemeAccent;

    @Override
    public final int getDefaultLayout() {
        return R.layout.mat_recommend_list_item;
    }

    @Override
    public final void bind(UserItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getNicknameTv().setText(this.nickname);
        TextView nicknameTv = holder.getNicknameTv();
        boolean themeAccent = this.useThemeAccent;
        Context context = holder.getNicknameTv().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "nicknameTv.context");
        TypedValue typedValue = new TypedValue();
        // The attribute is colorPrimary when useThemeAccent is true, otherwise the other attribute
        // id. With resolveRefs true, a color resource sets resourceId above 0 and is read through
        // ContextCompat; a literal color stays in data and is used as is.
        context.getTheme().resolveAttribute(themeAccent ? android.R.attr.colorPrimary : 2130968874, typedValue, true);
        int resourceId = typedValue.resourceId;
        nicknameTv.setTextColor(resourceId > 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data);
        KProperty<Object>[] properties = UserItemHolder.delegatedProperties;
        ((TextView) holder.distanceTv.getValue(holder, properties[2])).setText(this.distance);
        ((ImageButton) holder.actionBtn.getValue(holder, properties[3])).setImageResource(this.followed ? R.drawable.mat_ic_favorite_bold : R.drawable.mat_ic_favorite_outline);
        ((TextView) holder.ageTv.getValue(holder, properties[6])).setText(this.age == null ? "" : this.age);
        ((ImageView) holder.sexIcon.getValue(holder, properties[5])).setImageResource(this.male ? R.drawable.mat_ic_male : R.drawable.mat_ic_female);
        ((View) holder.onlineIcon.getValue(holder, properties[8])).setVisibility(this.online ? 0 : 8);
        int sexAgeBackground = this.male ? R.drawable.mat_bg_sex_age_male_radius : R.drawable.mat_bg_sex_age_female_radius;
        TextView ageTv = (TextView) holder.ageTv.getValue(holder, properties[6]);
        int intValue;
        // Male rows use the fixed default accent; other rows resolve colorPrimary from the age
        // view's theme the same way as the nickname color.
        if (this.male) {
            intValue = ((Number) defaultAccentColor.getValue()).intValue();
        } else {
            Context ageContext = ((TextView) holder.ageTv.getValue(holder, properties[6])).getContext();
            Intrinsics.checkNotNullExpressionValue(ageContext, "ageTv.context");
            TypedValue ageTypedValue = new TypedValue();
            ageContext.getTheme().resolveAttribute(android.R.attr.colorPrimary, ageTypedValue, true);
            int ageResourceId = ageTypedValue.resourceId;
            intValue = ageResourceId > 0 ? ContextCompat.getColor(ageContext, ageResourceId) : ageTypedValue.data;
        }
        ageTv.setTextColor(intValue);
        ((View) holder.sexAgeItem.getValue(holder, properties[7])).setBackgroundResource(sexAgeBackground);
        // Glide applies the transforms in order: it crops to the view's bounds, then rounds
        // corners of 8 dp converted to pixels for the screen density.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with((ImageView) holder.avatarImg.getValue(holder, properties[4])).load(this.avatarUrl).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
        requestBuilder.into((ImageView) holder.avatarImg.getValue(holder, properties[4]));
        // Listeners are replaced on every bind, so a recycled view calls back into the model it
        // was last bound to.
        View view = (View) holder.item.getValue(holder, properties[0]);
        if (view != null) {
            view.setOnClickListener(new ItemClickListener(view, view, this));
        }
        ImageButton imageButton = (ImageButton) holder.actionBtn.getValue(holder, properties[3]);
        if (imageButton != null) {
            imageButton.setOnClickListener(new ActionClickListener(imageButton, imageButton, this));
        }
    }
}
