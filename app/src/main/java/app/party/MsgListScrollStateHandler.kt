/*
 * Reacts to the message list's scroll-state changes. It records each state on the page, and once
 * scrolling stops it shows the scroll-to-bottom button with a zoom-in when over 20 items lie past
 * the last fully visible one, otherwise zooms it out.
 */
package app.party

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.ShowHideAnimCallback
import cn.jalvatra.android.R

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/** 公屏消息列表滚动状态监听 */
class MsgListScrollStateHandler(
    private val page: PartyMsgListPage
) : Function1<Int, Unit> {
    override fun invoke(newState: Int) {
        // Stored on every change; the page's finishLoading skips its scroll unless this is idle.
        page.scrollState = newState

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager: LinearLayoutManager = page.msgLayoutManager
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            val totalItemCount = page.adapter?.itemCount ?: 0

            // E.g. 100 items with 75 last fully visible gives 25, so the button shows; at 85 it
            // hides.
            if (totalItemCount - lastVisible > 20) {
                // 显示回到底部按钮
                val view = page.findView<Button?>(page, R.id.scroll_to_bottom)
                if (view != null) {
                    // Cancels any running zoom so only one animation drives the button.
                    page.scrollButtonAnimation?.stop()
                    // Animates only from GONE, so repeated idle states don't replay the zoom-in.
                    if (view.getVisibility() == View.GONE) {
                        view.setVisibility(View.VISIBLE)
                        page.scrollButtonAnimation =
                            YoYo.with(Techniques.ZoomIn).duration(100).playOn(view)
                    }
                }
            } else {
                // 隐藏回到底部按钮
                val view = page.findView<Button?>(page, R.id.scroll_to_bottom)
                if (view != null) {
                    page.scrollButtonAnimation?.stop()
                    if (view.getVisibility() == View.VISIBLE) {
                        page.scrollButtonAnimation =
                            YoYo.with(Techniques.ZoomOut)
                                .duration(100)
                                .onEnd(ShowHideAnimCallback(view, 2))
                                .playOn(view)
                    }
                }
            }
        }
    }
}
