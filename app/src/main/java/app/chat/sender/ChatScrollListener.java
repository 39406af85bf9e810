/*
 * Measures, on each scroll of the message list, how much empty space lies below the last laid-out
 * row, and stores it in the fragment's bottomSpace field for other code to read.
 */
package app.chat.sender;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final MessageListFragment screen;

    public ChatScrollListener(MessageListFragment messageListFragment) {
        this.screen = messageListFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (g_2.b) {
            Log.d("SCROLL", "on scrolled y=" + dy);
        }
        // Only linear layouts are measured; with any other layout manager bottomSpace keeps its
        // previous value.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int childCount = recyclerView.getChildCount();
            // An empty list leaves bottomSpace unchanged. For example, height 1000, bottom padding
            // 20 and last child bottom 900 give 80; a negative result means the last row runs past
            // the padding.
            if (childCount > 0) {
                // Space left between the last child and the bottom padding of the list.
                this.screen.bottomSpace = recyclerView.getHeight() - recyclerView.getPaddingBottom() - recyclerView.getChildAt(childCount - 1).getBottom();
            }
        }
    }
}
