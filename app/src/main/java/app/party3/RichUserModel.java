/*
 * Base Epoxy row model for the rich list. It holds a row's rank number, avatar URL, nickname,
 * gender flag, age, rich value and optional click action. bind copies these into the views that a
 * RichUserViewHolder looks up by id. A click on the row root runs the click action through a
 * ClickCoroutine on a main-thread scope, and the row stays unclickable for 500 ms.
 */
package app.party3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import app.list.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class RichUserModel extends EpoxyModelWithHolder<RichUserViewHolder> {
    public int numberOrder;
    public int age;
    public int richValue;
    /**
     * When null, a click still makes the row unclickable for 500 ms but runs nothing.
     */
    public Function0<Unit> clickAction;
    /**
     * Defaults are empty strings and isMan true, so a row built without setters shows the male
     * styling and no name.
     */
    public String avatarUrl = "";
    public String nickname = "";
    public boolean isMan = true;

    @Override
    public final void bind(RichUserViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each delegate is read with its matching property reference; indexes 0 to 7 must follow
        // the order of RichUserViewHolder.properties.
        KProperty<Object>[] properties = RichUserViewHolder.properties;
        ((TextView) holder.numberText.getValue(holder, properties[0])).setText(String.valueOf(this.numberOrder));
        EpoxyViewHolder.ViewBindingProperty avatarImage = holder.avatarImage;
        ((RequestBuilder) Glide.with((ImageView) avatarImage.getValue(holder, properties[1])).load(this.avatarUrl)
                .transform(new CenterCrop(), new CircleCrop())).into((ImageView) avatarImage.getValue(holder, properties[1]));
        ((TextView) holder.nicknameText.getValue(holder, properties[2])).setText(this.nickname);
        ((View) holder.sexAndAgeContainer.getValue(holder, properties[3])).setBackgroundResource(this.isMan ? 2131231164 : 2131231165);
        ((ImageView) holder.sexIcon.getValue(holder, properties[4])).setImageResource(this.isMan ? 2131231432 : 2131231617);
        TextView ageText = (TextView) holder.ageText.getValue(holder, properties[5]);
        ageText.setText(String.valueOf(this.age));
        // Age 0 hides the age text with GONE, the same rule as on the podium.
        ageText.setVisibility(this.age != 0 ? 0 : 8);
        ((TextView) holder.richValueText.getValue(holder, properties[6])).setText(String.valueOf(this.richValue));
        final View itemRootView = (View) holder.itemRootView.getValue(holder, properties[7]);
        // Without a root view in the layout the row gets no click handling.
        if (itemRootView != null) {
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    itemRootView.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(itemRootView, null, RichUserModel.this));
                    // Re-enable clicks after a short debounce delay.
                    itemRootView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            itemRootView.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558711;
    }
}
