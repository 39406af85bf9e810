package level;

import bd.s_2;

import com.mobile.auth.R;

import app.list.EpoxyViewHolder;

public final class TitleHolder extends EpoxyViewHolder {
    public final EpoxyViewHolder.ViewDelegate titleView = EpoxyViewHolder.viewById(R.id_2.title);

    /**
     * Holds only index 0, which TitleModelBase reads for titleView.
     */
    public static final gd.h_2<Object>[] properties = new gd.h_2[]{new s_2(TitleHolder.class, "titleTv", "getTitleTv()Landroid/widget/TextView;")};

}
