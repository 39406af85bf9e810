package chat.session;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;

import app.chat.items.TTItemAvatarUI;
import app.chat.sender.MessageListFragment;

/** The chat page's message list (its MessageListFragment), and a view of its rows once they are laid out. */
public final class SessionMessageList {
    private SessionMessageList() {
    }

    /** The page's message list, or null while it has none. */
    public static MessageListFragment of(ChatSessionPage page) {
        MessageListFragment list = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) list = (MessageListFragment) f;
        }
        return list;
    }

    /** The drawn row of the page's list whose model is a model (null while none is). */
    public static EpoxyViewHolder row(ChatSessionPage page, Class<?> model) {
        MessageListFragment list = of(page);
        if (list == null || list.recyclerView == null) return null;
        RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            EpoxyViewHolder holder = (EpoxyViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            if (model.isInstance(holder.getModel())) return holder;
        }
        return null;
    }

    /** The view a tap on the drawn row of a message with an avatar (model) lands on. */
    public static View tapTarget(ChatSessionPage page, Class<?> model) {
        return ((TTItemAvatarUI) row(page, model).getHolder()).getItemView();
    }

    /** Lays the list's rows out on a 1080×1920 screen and returns the view with id in them (null while none is). */
    public static View rowView(MessageListFragment list, int id) {
        RecyclerView rows = find(list.requireView(), RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewById(id);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
