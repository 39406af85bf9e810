/*
 * Page that switches among three relationship tabs in response to named paths. openPath maps
 * "friends", "wholikeme" and "favorite" to tab indexes 0, 1 and 2 and clicks that tab through
 * runDelayed; any other path throws. Paths arrive from routes waiting when the view is created,
 * and from the last entry each time the navigation stacks change.
 */
package app.relationship;

import android.os.Bundle;
import android.view.View;

import app.chat.ChatFriendPage;
import app.navigation.FragmentUtils;
import app.navigation.StackEntry;
import app.userdetail.ActionClickListener;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.google.android.material.appbar.MaterialToolbar;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Container that hosts sub‑fragments displaying the user's relationships:
 * friends, "who likes me" and "favorites". Tabs switch between these lists.
 */
public final class RelationshipFragment extends ChatFriendPage {

    public final int layoutResId = 2131558589;

    /**
     * Index of the friends tab, read by the friends branch of openPath.
     */
    public static final int EMPTY_INDEX;

    static {
        EMPTY_INDEX = 0;
    }

    public final String title = "Relationship";

    /**
     * Handle navigation into a named path, such as "friends", "wholikeme" or "favorite".
     */
    public void openPath(String path) {
        // A null path fails the String switch with NullPointerException before any case is tried.
        switch (path) {
            case "friends":
                // select first tab (friends list)
                final class position extends Lambda implements Function0 {
                    position() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        int emptyIndex = RelationshipFragment.EMPTY_INDEX;
                        // The tab array is read when the deferred task runs, not when openPath is
                        // called, so it need only exist by then; the other two branches do the
                        // same with indexes 1 and 2.
                        getTabViews()[RelationshipFragment.EMPTY_INDEX].performClick();
                        return Unit.INSTANCE;
                    }
                }
                runDelayed(0L, new position());
                break;
            case "wholikeme":
                final class position2 extends Lambda implements Function0 {
                    position2() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        int emptyIndex = RelationshipFragment.EMPTY_INDEX;
                        getTabViews()[1].performClick();
                        return Unit.INSTANCE;
                    }
                }
                runDelayed(0L, new position2());
                break;
            case "favorite":
                final class position3 extends Lambda implements Function0 {
                    position3() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        int emptyIndex = RelationshipFragment.EMPTY_INDEX;
                        getTabViews()[2].performClick();
                        return Unit.INSTANCE;
                    }
                }
                runDelayed(0L, new position3());
                break;
            default:
                // Every stack path and pending route must be one of the three names, or this
                // exception escapes from onViewCreated or onStacksChanged.
                throw new IllegalArgumentException("unknown path " + path + " for relationship");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar = findView(this, 2131363356);
        // The toolbar must exist in the layout; it is used without a null check.
        toolbar.setNavigationOnClickListener(new ActionClickListener(9, this));
        List<String> routes = FragmentUtils.getRoutes(this);
        // Routes are cleared before the last one is opened, so a pending route is acted on once.
        // For routes ["friends", "favorite"], only "favorite" opens, clicking tab 2.
        if (!routes.isEmpty()) {
            FragmentUtils.setRoutes(this, CollectionsKt.emptyList());
            openPath(CollectionsKt.last(routes));
        }
    }

    @Override
    public final void onStacksChanged(List<? extends StackEntry<?>> stacks) {
        Intrinsics.checkNotNullParameter(stacks, "stacks");
        // An empty stack list is ignored; otherwise only the last entry's path is opened.
        if (stacks.isEmpty()) return;
        // When the stack changes (e.g. a new fragment is added) determine the current path
        openPath(CollectionsKt.last(stacks).getPath());
    }

    @Override
    public final int getLayoutId() { return layoutResId; }

    public final String getPageName() { return title; }
}
