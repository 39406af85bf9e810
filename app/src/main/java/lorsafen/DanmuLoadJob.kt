/*
 * Fetches the match broadcast list through callApiV2. On success it adds the list to the page's
 * DanmuLayout, sets canStart and calls tryStart, then shows the layout; each step is skipped if
 * the layout is not found. An error is only logged, and only when g_2.b is set.
 */
package lorsafen

import android.util.Log
import android.view.View

import app.api.callApiV2
import app.match.MatchApi
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.danmu.DanmuLayout
import com.google.gson.internal.g_2
import logging.tagOf

class DanmuLoadJob(private val page: LorsaFenPage) {

    suspend fun run() {
        callApiV2(
            null,
            f = {
                MatchApi.getApi().fetchMatchBroadcast(it)
            }
        ).run {
            if (this is Result.Success) {
                val resp = value
                (page.F(page, R.id.danmu_layout) as DanmuLayout?)?.run {
                    // A null list is added as empty, so the layout is still marked startable and
                    // shown.
                    addDanmu(resp.list ?: emptyList())
                    log("->> startScroll")
                    canStart = true
                    tryStart()
                }

                (page.F(page, R.id.danmu_layout) as DanmuLayout?)?.visibility = View.VISIBLE
            }
            if (this is Result.Error) {
                val tag = tagOf(page)
                // Debug logging is only enabled when the flag is set
                if (g_2.b) {
                    Log.d(tag, "danmu get error -> ${error.message}")
                }
            }
        }
    }

}
