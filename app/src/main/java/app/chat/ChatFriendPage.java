/*
 * Page with three tabs; clicking a tab swaps the child fragment through a TabClickListener.
 * onViewCreated attaches one listener per tab and clicks the tab stored in selectedTab, which
 * starts at 0. When the sub-router delivers stacks, the path of the last entry picks the tab to
 * click: rFriends gives 0, rWholikeme gives 1 and rFavorite gives 2. tabIndex holds the tab
 * currently shown and starts at -1, so the first click always counts as a change.
 */
package app.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.navigation.StackEntry;
import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import subrouter.BroadcastRegistry;

public class ChatFriendPage extends BaseWindowFragment implements BroadcastRegistry, ViewLookup {
    public static final int DEFAULT_TAB = 0;

    /**
     * TabClickListener sets this to the clicked index, and onViewCreated clicks that tab again
     * whenever the view is created anew.
     */
    public int selectedTab;
    public final String tag;
    public final int layoutId;
    public int tabIndex;
    public final ViewCache viewFinder;

    public ChatFriendPage() {
        this.tag = "ChatFriend";
        this.layoutId = 2131558526;
        this.tabIndex = -1;
        this.viewFinder = new ViewCache();
    }

    /**
     * The array order fixes the tab indices 0, 1 and 2 that TabClickListener and onStacksChanged
     * use; each call builds a new array.
     */
    public final TextView[] getTabViews() {
        return new TextView[]{(TextView) this.findView(this, 2131363261),
                (TextView) this.findView(this, 2131363263), (TextView) this.findView(this, 2131363262)};
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView[] tabViews = this.getTabViews();

        // The bound 3 must equal the length of the getTabViews array.
        for (int index = 0; index < 3; ++index) {
            TextView it = tabViews[index];
            it.setOnClickListener(new TabClickListener(this, index, it));
        }

        this.getTabViews()[this.selectedTab].performClick();
    }

    /** The sub-router hands the stacks left over once it has shown this page. */
    @Override
    public void showStacks(List<? extends StackEntry<?>> stacks) {
        onStacksChanged(stacks);
    }

    public void onStacksChanged(List<? extends StackEntry<?>> stacks) {
        Intrinsics.checkNotNullParameter(stacks, "stacks");
        // An empty list is ignored; otherwise only the last entry decides.
        if (!stacks.isEmpty()) {

            Object entry = CollectionsKt.last(stacks);
            String path = ((StackEntry) entry).getPath();

            // The switch matches on hashCode and then confirms with equals, so a string that only
            // shares a hash falls through to the throw.
            switch (path.hashCode()) {
                case -2118525757:
                    if (path.equals("rFriends")) {
                        runDelayed(0L, new TabClickAction(0));
                        return;
                    }
                    break;
                case 227096667:
                    if (path.equals("rWholikeme")) {
                        runDelayed(0L, new TabClickAction(1));
                        return;
                    }
                    break;
                case 1224055854:
                    if (path.equals("rFavorite")) {
                        runDelayed(0L, new TabClickAction(2));
                        return;
                    }
                    break;
            }
            // Any other path, for example rChat, throws IllegalArgumentException naming that path.
            throw new IllegalArgumentException("unknown path " + ((StackEntry) entry).getPath() + " for relation");
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return this.viewFinder.findView(owner, id);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public String getLogTag() {
        return tag;
    }

    final class TabClickAction extends Lambda implements Function0 {
        private final int index;

        @Override
        public final Object invoke() {
            ChatFriendPage.this.getTabViews()[index].performClick();
            return Unit.INSTANCE;
        }

        TabClickAction(int index) {
            super(0);
            this.index = index;
        }
    }

}
