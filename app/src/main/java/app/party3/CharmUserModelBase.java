/*
 * Base Epoxy model for one ranked-list row. It stores the row's display values and a click action,
 * and its bind writes them into a CharmUserHolder. bind reads each view through the holder's
 * binding properties with the matching KProperty from CharmUserHolder.viewProperties, loads the
 * avatar with Glide, picks the gender icon and background from manOrNot, and hides the age when it
 * is 0. It also installs a CharmUserClickListener on the row root, which hands this model to
 * CharmUserClickCoroutine so that onClickAction runs on tap.
 */
package app.party3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.list.EpoxyViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class CharmUserModelBase extends EpoxyModelWithHolder<CharmUserHolder> {
    /**
     * May be null. The click coroutine then does nothing.
     */
    public Function0<Unit> onClickAction;
    public int numberOrder;
    /**
     * Empty-string defaults mean an unset model shows a blank nickname and passes "" to Glide
     * instead of null.
     */
    public String avatarUrl = "";
    public String nickname = "";
    /**
     * Defaults to true, so an unset model shows the icon and background pair chosen for manOrNot.
     */
    public boolean manOrNot = true;
    public int age;
    public int richValue;

    @Override
    public final int getDefaultLayout() {
        return 2131558625;
    }

    @Override
    public final void bind(CharmUserHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        KProperty<Object>[] properties = CharmUserHolder.viewProperties;

        ((TextView) holder.numberText.getValue(holder, properties[0])).setText(String.valueOf(numberOrder));

        // Glide.with(view) scopes the request to that view's host. CenterCrop runs before
        // CircleCrop, so the image is first scaled to fill and then cut to a circle.
        EpoxyViewHolder.ViewBindingProperty avatarProperty = holder.avatarImage;
        ((RequestBuilder) Glide.with((ImageView) avatarProperty.getValue(holder, properties[1])).load(avatarUrl)
                .transform(new CenterCrop(), new CircleCrop())).into((ImageView) avatarProperty.getValue(holder, properties[1]));

        ((TextView) holder.nicknameText.getValue(holder, properties[2])).setText(nickname);

        ((View) holder.sexAndAgeContainer.getValue(holder, properties[3])).setBackgroundResource(
            manOrNot ? 2131231164 : 2131231165
        );

        ((ImageView) holder.sexIcon.getValue(holder, properties[4])).setImageResource(
            manOrNot ? 2131231432 : 2131231617
        );

        TextView ageTextView = (TextView) holder.ageText.getValue(holder, properties[5]);
        ageTextView.setText(String.valueOf(age));
        // An age of 0 hides the field with View.GONE (8). Any other value shows it with
        // View.VISIBLE (0).
        ageTextView.setVisibility(age != 0 ? 0 : 8);

        ((TextView) holder.richValueText.getValue(holder, properties[6])).setText(String.valueOf(richValue));

        View itemRoot = (View) holder.itemRootView.getValue(holder, properties[7]);
        if (itemRoot != null) {
            // Each bind replaces the row's listener, so a recycled view always reports the model
            // bound to it last.
            itemRoot.setOnClickListener(new CharmUserClickListener(itemRoot, itemRoot, this));
        }
    }

}
