/*
 * Epoxy model for one visitor row. bind fills the holder's views from the public fields and loads
 * the avatar with Glide as a circle crop. It also attaches click listeners to the say-hi button,
 * the go-chat button and the row root. Each listener debounces the click and then invokes the
 * matching Function0 callback field, so callers set those fields to decide what a click does.
 */
package app.relation;
import cn.jalvatra.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.theme.cell.SexAgeView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class VisitorItem extends EpoxyModelWithHolder<VisitorViewHolder> {
    public boolean isFriend;
    public boolean isOnline;

    public String avatarUrl = "";

    public String nickname = "";
    public int sex;

    public boolean showAgeBadge = true;

    /**
     * An empty height hides the height text; a null value would throw at the length check in bind.
     */
    public String height = "";

    public Function0<Unit> onSayHiClick;

    public Function0<Unit> onGoChatClick;

    public Function0<Unit> onRootClick;

    @Override
    public final void bind(VisitorViewHolder holder) {
        boolean z;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes 0 to 6 of PROPERTIES line up with the holder's delegates in declaration order,
        // avatar through root; a wrong index would pass the wrong property to getValue.
        KProperty<Object>[] properties = VisitorViewHolder.PROPERTIES;
        EpoxyViewHolder.ViewBindingProperty avatarImage = holder.avatarImage$delegate;
        ((RequestBuilder) Glide.with((ImageView) avatarImage.getValue(holder, properties[0]))
                .load(this.avatarUrl)
                .transform(new CircleCrop()))
                .into((ImageView) avatarImage.getValue(holder, properties[0]));
        ((TextView) holder.nicknameText$delegate.getValue(holder, properties[1]))
                .setText(this.nickname);
        ((SexAgeView) holder.sexAgeView$delegate.getValue(holder, properties[2]))
                .updateAppearance(this.sex, this.showAgeBadge);
        TextView heightText = (TextView) holder.heightText$delegate.getValue(holder, properties[3]);
        // Example: height "170cm" leaves the text VISIBLE (0), while "" sets it GONE (8); the text
        // is assigned either way.
        if (this.height.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        heightText.setVisibility(z ? 0 : 8);
        heightText.setText(this.height);
        EpoxyViewHolder.ViewBindingProperty sayHiButton = holder.sayHiButton$delegate;
        ((Button) sayHiButton.getValue(holder, properties[4]))
                .setVisibility(this.isFriend ? 0 : 8);
        EpoxyViewHolder.ViewBindingProperty goChatButton = holder.goChatButton$delegate;
        ((Button) goChatButton.getValue(holder, properties[5]))
                .setVisibility(this.isFriend ? 8 : 0);
        // The same button is passed as both clicked and target view, so the view that is disabled
        // is also the one handed to the job.
        Button sayhiBtn = (Button) sayHiButton.getValue(holder, properties[4]);
        if (sayhiBtn != null) {
            sayhiBtn.setOnClickListener(new VisitorSayHiClickListener(sayhiBtn, sayhiBtn, this));
        }
        Button goChatBtn = (Button) goChatButton.getValue(holder, properties[5]);
        if (goChatBtn != null) {
            goChatBtn.setOnClickListener(new VisitorGoChatClickListener(goChatBtn, goChatBtn, this));
        }
        View rootView = (View) holder.rootView$delegate.getValue(holder, properties[6]);
        if (rootView != null) {
            rootView.setOnClickListener(new VisitorRootClickListener(rootView, rootView, this));
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_visitor;
    }
}
