package app.chat.items;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class TtuiBaseModel<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {
    public boolean vip, isMe;
    public String nickname = "";
    public int sex, age;
    public boolean showAuthIcon;

    public abstract boolean isMe();

    @Override
    public int getDefaultLayout() {
        // The layout follows the isMe() side. A subclass that keeps the 0 defaults has no layout
        // resource.
        boolean me = isMe();
        return me ? getMeLayout() : getOtherLayout();
    }

    /**
     * Epoxy's bind goes through bindView, where the avatar item bases wire their views first.
     */
    @Override
    public void bind(T holder) {
        bindView(holder);
    }

    /**
     * Models that bind everything in bind() itself need nothing more here.
     */
    public void bindView(T holder) {
    }

    public int getOtherLayout() {
        return 0;
    }

    public int getMeLayout() {
        return 0;
    }
}
