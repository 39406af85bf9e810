/*
 * Scroll listener that, after each scroll of a list using LinearLayoutManager, measures how far
 * the last attached child sits above the list's padded bottom edge and writes that gap into the
 * page it was built with.
 */
package app.party;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
   public final PartyMsgListPage fragment;

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      if (com.google.gson.internal.g_2.b) {
         String s = "on scrolled y=" + dy;
         if (s != null) {
            Log.d("SCROLL", s.toString());
         }
      }

      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
         int childCount = recyclerView.getChildCount();
         // With no children nothing is written. Example: height 1000, bottom padding 20 and last
         // child bottom 900 give 80; a child reaching past the edge gives a negative gap.
         if (childCount > 0) {
            childCount -= 1;
            // Space between the last child's bottom and the list's padded bottom edge
            int gap = recyclerView.getHeight() - recyclerView.getPaddingBottom() - recyclerView.getChildAt(childCount).getBottom();
            this.fragment.unreadCount = gap;
         }
      }

   }

   public ChatScrollListener(PartyMsgListPage fragment) {
      super();
      this.fragment = fragment;
   }
}
