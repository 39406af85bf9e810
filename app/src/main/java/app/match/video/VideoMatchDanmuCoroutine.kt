/*
 * Loads the video-match broadcast through callApiV2. On success it fills the page's DanmuLayout,
 * starts it scrolling and shows it; an error only logs, and only when g_2.b is true.
 */
package app.match.video

import android.util.Log
import android.view.View
import app.api.callApiV2
import app.match.MatchApi
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.danmu.DanmuLayout
import com.google.gson.internal.g_2

suspend fun VideoMatchPage.loadDanmu() {
    val result = callApiV2 {
        MatchApi.getApi().fetchVideoMatchBroadcast(auth = it)
    }
    if (result is Result.Success) {
        val value = result.value
        // A null list is added as empty, and every step goes through view?, so a page without a
        // view is skipped.
        this.view?.findViewById<DanmuLayout>(R.id.danmu)?.addDanmu(value.list ?: emptyList())
        this.view?.findViewById<DanmuLayout>(R.id.danmu)?.let {
            it.printLog("->> startScroll")
            it.scrolling = true
            it.scroll()
        }
        this.view?.findViewById<DanmuLayout>(R.id.danmu)?.visibility = View.VISIBLE
    }
    if (result is Result.Error) {
        if (g_2.b) {
            Log.d("VideoMatch", "get danmu fialed")
        }
    }
}
