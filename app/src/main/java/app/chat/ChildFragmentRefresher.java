/*
 * Tells ChatPage's chat-list child whether it is on screen. invoke scans the child fragments for
 * the first ChatListPage and, if it also implements BroadcastRegistry.PageListener, calls
 * onPageShown or onPageHidden. With the position check on, the child counts as shown only while
 * the pager sits on its first page. With the check off, it is always told it is hidden.
 */
package app.chat;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import subrouter.BroadcastRegistry;

public final class ChildFragmentRefresher extends Lambda<Unit> implements Function0<Unit> {
    public final ChatPage this$0;
    public final boolean $checkPagerPosition;

    public ChildFragmentRefresher(ChatPage chatPage, boolean z) {
        super(0);
        this.this$0 = chatPage;
        this.$checkPagerPosition = z;
    }

    @Override
    public final Unit invoke() {
        BroadcastRegistry.PageListener listener = null;
        Object obj = null;
        // Stops at the first match; with no ChatListPage child, obj stays null and no listener is
        // called.
        for (Object obj2 : this.this$0.getChildFragmentManager().getFragments()) {
            if (((Fragment) obj2) instanceof ChatListPage) {
                obj = obj2;
                break;
            }
        }
        Fragment fragment = (Fragment) obj;
        if (fragment instanceof BroadcastRegistry.PageListener) {
            listener = (BroadcastRegistry.PageListener) fragment;
        }
        if (listener != null) {
            if (this.$checkPagerPosition) {
                // Only the first pager page counts as shown
                ViewPager pager = (ViewPagerFixed) this.this$0.findView(this.this$0, 2131362147);
                // A missing pager counts as hidden, and so does any other position, e.g.
                // currentItem 1 gives onPageHidden.
                if (pager != null && pager.getCurrentItem() == 0) {
                    listener.onPageShown();
                } else {
                    listener.onPageHidden();
                }
            } else {
                listener.onPageHidden();
            }
        }
        return Unit.INSTANCE;
    }
}
