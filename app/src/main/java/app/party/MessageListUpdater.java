/*
 * Applies each message-page update to a PartyMsgListPage and then decides where the list should
 * scroll. The update is a Triple of page cursor, flag and search keyword; all three are stored on
 * the page and pushed into the MessageController, and the cursor also sets the refresh state and
 * enables load-more and refresh. Once the cursor has finished loading, the list jumps to a target
 * message, scrolls to the bottom, or on first load schedules a delayed scroll. loadingMore and the
 * partyInfo task handle tie this class to ScrollToBottomAction, which clears loadingMore when the
 * delayed scroll runs.
 */
package app.party;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.list.BaseListFragment;
import app.party4.PMsgPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import pub.fury.im.scaffold.message.epoxy.MessageController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class MessageListUpdater extends Lambda implements Function1 {
    public final PartyMsgListPage page;

    public MessageListUpdater(PartyMsgListPage partyMsgListPage) {
        super(1);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke(Object value) {
        Triple $dstr$msgPage$autoScroll$searchKey = (Triple) value;
        PMsgPage pMsgPage = (PMsgPage) $dstr$msgPage$autoScroll$searchKey.getFirst();
        PartyMsgListPage partyMsgListPage = this.page;
        // Stored first, so every later step and the scroll actions read the new cursor.
        partyMsgListPage.pageCursor = pMsgPage;
        BaseListFragment.applyRefreshState(partyMsgListPage, pMsgPage.messages.isEmpty());
        partyMsgListPage.showTime = (Boolean) $dstr$msgPage$autoScroll$searchKey.getSecond();
        partyMsgListPage.searchKeyword = (String) $dstr$msgPage$autoScroll$searchKey.getThird();
        ((MessageController) partyMsgListPage.controller()).setData(partyMsgListPage.pageCursor.messages, partyMsgListPage.showTime, partyMsgListPage.searchKeyword);
        SmartRefreshLayout it = partyMsgListPage.refreshLayout;
        if (it != null) {
            it.setEnableLoadMore(partyMsgListPage.pageCursor.canLoadMore());
            it.setEnableRefresh(partyMsgListPage.pageCursor.canRefresh());
            Unit unit = Unit.INSTANCE;
        }
        // While the cursor is still loading, no scroll is decided; the next update after loading
        // finishes does it.
        if (!partyMsgListPage.pageCursor.isLoading()) {
            if (com.google.gson.internal.g_2.c) {
                String text = "on msg list notified. [" + partyMsgListPage.pageCursor.range.getFirst() + "," + partyMsgListPage.pageCursor.range.getLast() + "] targetId:" + partyMsgListPage.pageCursor.targetId
                        + "  isContinued:" + partyMsgListPage.pageCursor.isContinued();
                if (text != null) {
                    Log.i("MESSAGE/P", text.toString());
                }
            }
            Long l = partyMsgListPage.pageCursor.targetId;
            if (l != null && l > 0L) {
                PMsgPage cursor = partyMsgListPage.pageCursor;
                long target = l;
                // A target outside the loaded range falls through to the first-load or
                // bottom-check handling below.
                if (cursor.range.contains(target)) {
                    // The target is close to the newest message: just go to the bottom.
                    if (partyMsgListPage.pageCursor.isLatest() && CollectionsKt.last(partyMsgListPage.pageCursor.messages).getMessageId() - l <= 3L) {
                        if (com.google.gson.internal.g_2.b) {
                            Log.d("MESSAGE/P", "scroll to bottom target".toString());
                        }
                        partyMsgListPage.scrollToBottom();
                        return Unit.INSTANCE;
                    }
                    if (com.google.gson.internal.g_2.b) {
                        String text = "scroll to target msg: " + l;
                        if (text != null) {
                            Log.d("MESSAGE/P", text.toString());
                        }
                    }
                    long targetId = l;
                    scope.task.TaskHandle pending = partyMsgListPage.partyInfo;
                    // A delayed bottom scroll from the first load may still be pending; cancelling
                    // it keeps it from overriding the jump to the target.
                    if (partyMsgListPage.loadingMore && pending != null) {
                        pending.cancel();
                        partyMsgListPage.loadingMore = false;
                    }
                    partyMsgListPage.runOnUi(Unit.INSTANCE, 0L, new ScrollToMessageAction(partyMsgListPage, targetId));
                    return Unit.INSTANCE;
                }
            }
            // On first load the scroll waits 300 ms, with loadingMore true until
            // ScrollToBottomAction clears it; the handle is kept in partyInfo so a later target
            // jump can cancel it.
            if (partyMsgListPage.isFirstLoad) {
                partyMsgListPage.isFirstLoad = false;
                partyMsgListPage.loadingMore = true;
                ScheduleScrollToBottom action = new ScheduleScrollToBottom(partyMsgListPage);
                partyMsgListPage.partyInfo = partyMsgListPage.scheduler.postDelayed(300L, action);
            } else {
                // shouldScroll starts false and is only handed to RecyclerPositionLambda when a
                // RecyclerView exists, so without one no scroll happens.
                Ref.BooleanRef shouldScroll = new Ref.BooleanRef();
                RecyclerPositionLambda action = new RecyclerPositionLambda(partyMsgListPage, shouldScroll);
                RecyclerView recyclerView = partyMsgListPage.recyclerView;
                if (recyclerView != null) {
                    action.m(recyclerView);
                }
                if (shouldScroll.element) {
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("MESSAGE/P", "need scroll to bottom".toString());
                    }
                    partyMsgListPage.scrollToBottom();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
