package app.party;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.list.BaseListFragment;
import app.party4.PMsgPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import pub.fury.im.scaffold.message.epoxy.MessageController;

public final class MessageListUpdater extends bd.l_2 implements ad.l_2 {
    public final PartyMsgListPage page;

    public MessageListUpdater(PartyMsgListPage partyMsgListPage) {
        super(1);
        this.page = partyMsgListPage;
    }

    /**
     * Applies a (page, autoScroll, searchKey) triple. It stores the triple, pushes the messages to
     * the controller, then decides where to scroll.
     */
    @Override
    public final Object m(Object value) {
        pc.j_2 $dstr$msgPage$autoScroll$searchKey = (pc.j_2) value;
        PMsgPage pMsgPage = (PMsgPage) $dstr$msgPage$autoScroll$searchKey.a;
        PartyMsgListPage partyMsgListPage = this.page;
        partyMsgListPage.pageCursor = pMsgPage;
        BaseListFragment.applyRefreshState(partyMsgListPage, pMsgPage.messages.isEmpty());
        partyMsgListPage.showTime = (Boolean) $dstr$msgPage$autoScroll$searchKey.b;
        partyMsgListPage.searchKeyword = (String) $dstr$msgPage$autoScroll$searchKey.c;
        ((MessageController) partyMsgListPage.controller()).setData(partyMsgListPage.pageCursor.messages, partyMsgListPage.showTime, partyMsgListPage.searchKeyword);
        SmartRefreshLayout it = partyMsgListPage.refreshLayout;
        if (it != null) {
            it.F(partyMsgListPage.pageCursor.canLoadMore());
            it.B = partyMsgListPage.pageCursor.canRefresh();
            pc.m_2 unit = pc.m_2.a;
        }
        // Scrolling is decided only after the page finishes loading. While it loads, only the data
        // is refreshed.
        if (!partyMsgListPage.pageCursor.isLoading()) {
            if (com.google.gson.internal.g_2.c) {
                String text = "on msg list notified. [" + partyMsgListPage.pageCursor.range.start + "," + partyMsgListPage.pageCursor.range.end + "] targetId:" + partyMsgListPage.pageCursor.targetId
                        + "  isContinued:" + partyMsgListPage.pageCursor.isContinued();
                if (text != null) {
                    Log.i("MESSAGE/P", text.toString());
                }
            }
            Long l = partyMsgListPage.pageCursor.targetId;
            // Only a positive targetId inside the loaded range is scrolled to. Other cases fall
            // through to the bottom handling.
            if (l != null && l > 0L) {
                PMsgPage cursor = partyMsgListPage.pageCursor;
                long target = l;
                // Example: on the latest page, with picked message id 105 and target 103, 105 -
                // 103 = 2. That is at most 3, so the list goes to the bottom.
                if (cursor.range.contains(target)) {
                    // The target is close to the newest message: just go to the bottom.
                    if (partyMsgListPage.pageCursor.isLatest() && qc.o_2.L(partyMsgListPage.pageCursor.messages).getMessageId() - l <= 3L) {
                        if (com.google.gson.internal.g_2.b) {
                            Log.d("MESSAGE/P", "scroll to bottom target".toString());
                        }
                        partyMsgListPage.scrollToBottom();
                        return pc.m_2.a;
                    }
                    if (com.google.gson.internal.g_2.b) {
                        String text = "scroll to target msg: " + l;
                        if (text != null) {
                            Log.d("MESSAGE/P", text.toString());
                        }
                    }
                    long targetId = l;
                    scope.task.TaskHandle pending = partyMsgListPage.partyInfo;
                    // A pending first-load scroll would pull the list back to the bottom after the
                    // target scroll, so it is cancelled first.
                    if (partyMsgListPage.loadingMore && pending != null) {
                        pending.cancel();
                        partyMsgListPage.loadingMore = false;
                    }
                    partyMsgListPage.runOnUi(pc.m_2.a, 0L, new ScrollToMessageAction(partyMsgListPage, targetId));
                    return pc.m_2.a;
                }
            }
            // The first load scrolls after 300 ms. Until then loadingMore stays true and partyInfo
            // keeps the task, until it runs or is cancelled.
            if (partyMsgListPage.isFirstLoad) {
                partyMsgListPage.isFirstLoad = false;
                partyMsgListPage.loadingMore = true;
                ScheduleScrollToBottom action = new ScheduleScrollToBottom(partyMsgListPage);
                partyMsgListPage.partyInfo = partyMsgListPage.scheduler.postDelayed(300L, action);
            } else {
                // Later updates go to the bottom only if RecyclerPositionLambda sets the flag,
                // which needs an attached recycler view.
                bd.u_2 shouldScroll = new bd.u_2();
                RecyclerPositionLambda action = new RecyclerPositionLambda(partyMsgListPage, shouldScroll);
                RecyclerView recyclerView = partyMsgListPage.recyclerView;
                if (recyclerView != null) {
                    action.m(recyclerView);
                }
                if (shouldScroll.a) {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("MESSAGE/P", "need scroll to bottom".toString());
                    }
                    partyMsgListPage.scrollToBottom();
                }
            }
        }
        return pc.m_2.a;
    }
}
