/*
 * Shows or hides the floating FAB for a header list. It picks the first item whose title contains
 * one of two fixed keywords, chosen by the first-run flag, and hides the FAB when none matches.
 * Otherwise it fills in the FAB's title, subtitle and image, caches an SVGA view, and attaches a
 * LocalFabClickListener.
 */
package app.local

import android.util.SparseArray
import android.view.View
import app.route.AppUIConfig
import cn.jalvatra.android.R
import cn.jalvatra.android.features.kingkong.local.HeaderItemModel
import cn.jalvatra.android.widget.FloatFabView

class HeaderVisibilityUpdater(private val page: LocalFragment) : (List<HeaderItemModel>?) -> Unit {

    override fun invoke(items: List<HeaderItemModel>?) {

        val isFirstRun = AppUIConfig.firstRun.get()
        val targetKeyword = if (isFirstRun) "\u8bed\u97f3"
        else "\u89c6\u9891"

        val fabItem: HeaderItemModel? = items?.firstOrNull {
            // With ignoreCase false the match is case-sensitive, and a null list gives no match.
            it.title.contains(targetKeyword, false)
        }

        val exists = fabItem != null
        (page.F(page, R.id.fab_button_txt) as FloatFabView?)?.apply {
            visibility = if (exists) View.VISIBLE else View.GONE
        }

        if (exists) {
            fabItem!!.let {
                (page.F(page, R.id.fab_button_txt) as FloatFabView?)?.apply {
                    title = it.title
                    subtitle = it.subTitle
                    setImage(it.frontImageUrl)
                }

                // SVGA 图片时，把 SVGA 视图登记到页面的视图缓存中
                if (it.frontImageUrl?.endsWith("svga") ?: false) {
                    (page.F(page, R.id.fab_button_txt) as FloatFabView?)?.svgaImageView?.let { svgaView ->
                        @Suppress("UNCHECKED_CAST")
                        (page.viewCache as SparseArray<View>).put(svgaView.id, svgaView)
                    }
                }

                (page.F(page, R.id.fab_button_txt) as FloatFabView?)?.apply {
                    // The first-run flag goes into the listener's isMale argument, so it decides
                    // which route the tap starts.
                    setOnClickListener(LocalFabClickListener(this, this, isFirstRun, page))
                }
            }
        }
    }
}
