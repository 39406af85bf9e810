package app.party3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.v_2;

import app.list.EpoxyViewHolder;

/**
 * Epoxy model for one ranked row below the podium. Its defaults are an empty avatar URL and
 * nickname, manOrNot true, and zero numbers.
 */
public abstract class CharmUserModelBase extends v_2<CharmUserHolder> {
    public ad.a_2<pc.m_2> onClickAction;
    public int numberOrder;
    public String avatarUrl = "";
    public String nickname = "";
    public boolean manOrNot = true;
    public int age;
    public int richValue;

    @Override
    public final int h() {
        return 2131558625;
    }

    @Override
    public final void e(CharmUserHolder holder) {
        bd.k_2.f(holder, "holder");

        // The indices 0 to 7 used below must follow the order of CharmUserHolder.viewProperties,
        // or the wrong view is bound.
        gd.h_2<Object>[] properties = CharmUserHolder.viewProperties;

        ((TextView) holder.numberText.getValue(holder, properties[0])).setText(String.valueOf(numberOrder));

        EpoxyViewHolder.ViewBindingProperty avatarProperty = holder.avatarImage;
        ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.f((ImageView) avatarProperty.getValue(holder, properties[1])).l(avatarUrl)
                .z(new d7.k_2(), new d7.m_2())).G((ImageView) avatarProperty.getValue(holder, properties[1]));

        ((TextView) holder.nicknameText.getValue(holder, properties[2])).setText(nickname);

        ((View) holder.sexAndAgeContainer.getValue(holder, properties[3])).setBackgroundResource(
            manOrNot ? 2131231164 : 2131231165
        );

        ((ImageView) holder.sexIcon.getValue(holder, properties[4])).setImageResource(
            manOrNot ? 2131231432 : 2131231617
        );

        TextView ageTextView = (TextView) holder.ageText.getValue(holder, properties[5]);
        ageTextView.setText(String.valueOf(age));
        // An age of 0 hides the age text, the same rule the podium uses.
        ageTextView.setVisibility(age != 0 ? 0 : 8);

        ((TextView) holder.richValueText.getValue(holder, properties[6])).setText(String.valueOf(richValue));

        View itemRoot = (View) holder.itemRootView.getValue(holder, properties[7]);
        if (itemRoot != null) {
            // A new listener is set on every bind. It reads onClickAction from this model at click
            // time, not at bind time.
            itemRoot.setOnClickListener(new CharmUserClickListener(itemRoot, itemRoot, this));
        }
    }

}
