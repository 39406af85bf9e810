/*
 * Describes one party row in an Epoxy list. Its fields hold the icon URL, name, member count, full
 * flag, HTML description and join action. bind copies them into the views reached through
 * ViewHolder, loads the icon with Glide and fills a flow layout with tag views from buildTagView.
 * A full party shows two tags, and any other party shows one member-count tag.
 */
package app.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.auth.R;
import com.nex3z.flowlayout.FlowLayout;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.core.text.HtmlCompat;
import kotlin.text.StringsKt;

public abstract class PartyItemModel extends EpoxyModelWithHolder<PartyItemModel.ViewHolder> {

    /**
     * Plain public state read by bind; the builder subclass sets each field and reports the change
     * to Epoxy first.
     */
    public String iconUrl;
    public String name = "";
    public String memberCount = "";
    public boolean fulled;
    public String descStr = "";
    public Function0<Unit> joinAction;

    /**
     * Inflates the tag layout without attaching it to a parent, so the caller must add it. A hot
     * tag also gets a drawable on the left of its text.
     */
    public static View buildTagView(Context context, String text, boolean hot) {
        View view = LayoutInflater.from(context).inflate(2131558702, null, false);
        TextView tagText = (TextView) view.findViewById(2131363266);
        tagText.setText(text);
        if (hot) {
            tagText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, 2131231479), null, null, null);
        }
        return view;
    }

    @Override
    public void bind(PartyItemModel.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Entries are indexed in ViewHolder's declaration order: 0 tagsFlow, 1 joinBtn, 2 nameTV,
        // 3 iconImg, 5 desc, and each getValue must pass the reference matching its field. The
        // icon is center-cropped with 4 dp rounded corners. An empty descStr sets an empty text.
        // The description uses GONE (8) when blank and VISIBLE (0) otherwise.
        KProperty<Object>[] fArr = ViewHolder.$$delegatedProperties;
        ((RequestBuilder) Glide.with((ImageView) holder.iconImg.getValue(holder, fArr[3])).load(iconUrl).transform(new CenterCrop(),
                new RoundedCorners(SizeUtils.dp2px(4))
        )).into((ImageView) holder.iconImg.getValue(holder, fArr[3]));
        ((TextView) holder.nameTV.getValue(holder, fArr[2])).setText(name);
        ((Button) holder.joinBtn.getValue(holder, fArr[1])).setOnClickListener(new app.userdetail.ActionClickListener(14, this));
        ((TextView) holder.desc.getValue(holder, fArr[5])).setText(descStr.length() == 0 ? "" : HtmlCompat.fromHtml(descStr, 63));
        ((TextView) holder.desc.getValue(holder, fArr[5])).setVisibility(StringsKt.isBlank(descStr) ? 8 : 0);
        FlowLayout flowLayout = (FlowLayout) holder.tagsFlow.getValue(holder, fArr[0]);
        // A recycled holder may still show tags from an earlier row, so the layout is emptied
        // before new tags are added.
        flowLayout.removeAllViews();
        Context context = flowLayout.getContext();
        // A full party gets the hot tag and the full tag and returns early, so the member-count
        // tag appears only for parties that are not full.
        if (fulled) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = context.getString(2131886846);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.party_chat_hot)");
            View tagView = buildTagView(context, string, true);
            flowLayout.addView(tagView);
            String string2 = context.getString(2131886847);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.party_full)");
            View tagView2 = buildTagView(context, string2, false);
            flowLayout.addView(tagView2);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Object[] objArr = {memberCount};
        // The member-count string is formatted with memberCount as its only argument.
        String string3 = context.getString(2131886848, objArr);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026ember_count, memberCount)");
        View tagView3 = buildTagView(context, string3, false);
        flowLayout.addView(tagView3);
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this row.
        return 2131558699;
    }

    /**
     * Reaches the row's views by id; each ViewProperty is read with getValue and the matching
     * entry of $$delegatedProperties.
     */
    public static final class ViewHolder extends app.list.BindingHolder {
        public static final KProperty<Object>[] $$delegatedProperties;
        public final app.list.BindingHolder.ViewProperty tagsFlow;
        public final app.list.BindingHolder.ViewProperty joinBtn;
        public final app.list.BindingHolder.ViewProperty nameTV;
        public final app.list.BindingHolder.ViewProperty iconImg;
        public final app.list.BindingHolder.ViewProperty desc;

        static {
            // Six references in a fixed order, and the indices used in bind depend on that order.
            KProperty[] properties = new KProperty[6];
            properties[0] = new PropertyReference1Impl(ViewHolder.class, "tagsFlow", "getTagsFlow()Lcom/nex3z/flowlayout/FlowLayout;", 0);
            properties[1] = new PropertyReference1Impl(ViewHolder.class, "joinBtn", "getJoinBtn()Landroid/widget/Button;", 0);
            properties[2] = new PropertyReference1Impl(ViewHolder.class, "nameTV", "getNameTV()Landroid/widget/TextView;", 0);
            properties[3] = new PropertyReference1Impl(ViewHolder.class, "iconImg", "getIconImg()Landroid/widget/ImageView;", 0);
            properties[4] = new PropertyReference1Impl(ViewHolder.class, "item", "getItem()Landroid/view/View;", 0);
            properties[5] = new PropertyReference1Impl(ViewHolder.class, "desc", "getDesc()Landroid/widget/TextView;", 0);
            $$delegatedProperties = properties;
        }

        public ViewHolder() {
            tagsFlow = app.list.BindingHolder.bind(2131363285);
            joinBtn = app.list.BindingHolder.bind(2131362601);
            nameTV = app.list.BindingHolder.bind(2131362782);
            iconImg = app.list.BindingHolder.bind(R.id.icon);
            app.list.BindingHolder.bind(2131362595);
            desc = app.list.BindingHolder.bind(2131362277);
        }
    }

}
