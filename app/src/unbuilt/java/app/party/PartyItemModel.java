package app.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.auth.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Epoxy model for one party row: icon, name, description, join button and status tags in a flow
 * layout.
 */
public abstract class PartyItemModel extends com.airbnb.epoxy.v_2<PartyItemModel.ViewHolder> {

    public String iconUrl;
    public String name = "";
    public String memberCount = "";
    public boolean fulled;
    public String descStr = "";
    public ad.a_2<pc.m_2> joinAction;

    /**
     * Inflated with no parent, so the tag stays detached until the caller adds it. Only hot tags
     * get a leading drawable.
     */
    public static View buildTagView(Context context, String text, boolean hot) {
        View view = LayoutInflater.from(context).inflate(2131558702, null, false);
        TextView tagText = (TextView) view.findViewById(2131363266);
        tagText.setText(text);
        if (hot) {
            tagText.setCompoundDrawables(b0.a_2.c_2.b(context, 2131231479), null, null, null);
        }
        return view;
    }

    @Override
    public void e(PartyItemModel.ViewHolder holder) {
        bd.k_2.f(holder, "holder");
        // Indices into this array must follow ViewHolder's static block: 0 tags, 1 join, 2 name, 3
        // icon, 5 desc. The visibility values 8 and 0 below are View.GONE and View.VISIBLE.
        gd.h_2<Object>[] fArr = ViewHolder.$$delegatedProperties;
        ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.f((ImageView) holder.iconImg.getValue(holder, fArr[3])).l(iconUrl).z(new d7.k_2(),
                new d7.a0_2(com.blankj.utilcode.util.m_2.a(4))
        )).G((ImageView) holder.iconImg.getValue(holder, fArr[3]));
        ((TextView) holder.nameTV.getValue(holder, fArr[2])).setText(name);
        ((Button) holder.joinBtn.getValue(holder, fArr[1])).setOnClickListener(new app.userdetail.ActionClickListener(14, this));
        ((TextView) holder.desc.getValue(holder, fArr[5])).setText(descStr.length() == 0 ? "" : j0.b_2.a(descStr, 63));
        ((TextView) holder.desc.getValue(holder, fArr[5])).setVisibility(id.m_2.D(descStr) ? 8 : 0);
        FlowLayout flowLayout = (FlowLayout) holder.tagsFlow.getValue(holder, fArr[0]);
        // Holders are reused across rows, so old tags must be cleared here or they pile up on
        // every bind.
        flowLayout.removeAllViews();
        Context context = flowLayout.getContext();
        // Full parties show the hot and full tags and return early, so the member-count tag
        // appears only for parties that are not full.
        if (fulled) {
            bd.k_2.e(context, "context");
            String string = context.getString(2131886846);
            bd.k_2.e(string, "context.getString(R.string.party_chat_hot)");
            View tagView = buildTagView(context, string, true);
            flowLayout.addView(tagView);
            String string2 = context.getString(2131886847);
            bd.k_2.e(string2, "context.getString(R.string.party_full)");
            View tagView2 = buildTagView(context, string2, false);
            flowLayout.addView(tagView2);
            return;
        }
        bd.k_2.e(context, "context");
        Object[] objArr = {memberCount};
        String string3 = context.getString(2131886848, objArr);
        bd.k_2.e(string3, "context.getString(R.stri\u2026ember_count, memberCount)");
        View tagView3 = buildTagView(context, string3, false);
        flowLayout.addView(tagView3);
    }

    @Override
    public int h() {
        return 2131558699;
    }

    public static final class ViewHolder extends app.list.BindingHolder {
        public static final gd.h_2<Object>[] $$delegatedProperties;
        public final app.list.BindingHolder.ViewProperty tagsFlow;
        public final app.list.BindingHolder.ViewProperty joinBtn;
        public final app.list.BindingHolder.ViewProperty nameTV;
        public final app.list.BindingHolder.ViewProperty iconImg;
        public final app.list.BindingHolder.ViewProperty desc;

        static {
            gd.h_2[] properties = new gd.h_2[6];
            properties[0] = new bd.s_2(ViewHolder.class, "tagsFlow", "getTagsFlow()Lcom/nex3z/flowlayout/FlowLayout;");
            properties[1] = new bd.s_2(ViewHolder.class, "joinBtn", "getJoinBtn()Landroid/widget/Button;");
            properties[2] = new bd.s_2(ViewHolder.class, "nameTV", "getNameTV()Landroid/widget/TextView;");
            properties[3] = new bd.s_2(ViewHolder.class, "iconImg", "getIconImg()Landroid/widget/ImageView;");
            // Slot 4 is kept though no field holds it, so desc stays at index 5 where e() reads
            // it.
            properties[4] = new bd.s_2(ViewHolder.class, "item", "getItem()Landroid/view/View;");
            properties[5] = new bd.s_2(ViewHolder.class, "desc", "getDesc()Landroid/widget/TextView;");
            $$delegatedProperties = properties;
        }

        public ViewHolder() {
            tagsFlow = app.list.BindingHolder.bind(2131363285);
            joinBtn = app.list.BindingHolder.bind(2131362601);
            nameTV = app.list.BindingHolder.bind(2131362782);
            iconImg = app.list.BindingHolder.bind(R.id_2.icon);
            // Bound for slot 4, "item"; the result is not kept.
            app.list.BindingHolder.bind(2131362595);
            desc = app.list.BindingHolder.bind(2131362277);
        }
    }

}
