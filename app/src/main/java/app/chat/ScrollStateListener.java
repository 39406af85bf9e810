/*
 * Shows ChatListPage's quick-match button while the list is at rest and hides it while the user
 * drags or the list settles.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ChatListPage fragment;

    public ScrollStateListener(ChatListPage chatListPage) {
        this.fragment = chatListPage;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // RecyclerView states: 0 (idle) shows, 1 (dragging) and 2 (settling) hide, and any other
        // value falls to the show branch.
        if (i == 0) {
            this.fragment.showQuickMatchFab();
        } else if (i == 1) {
            this.fragment.hideQuickMatchFab();
        } else if (i != 2) {
            this.fragment.showQuickMatchFab();
        } else {
            this.fragment.hideQuickMatchFab();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
