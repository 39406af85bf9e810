package app.refresh

import android.content.Context
import app.permission.AppUiUtils
import com.scwang.smart.refresh.header.ClassicsHeader

/** The list screens' pull-to-refresh header ([AppUiUtils.createClassicsHeader]), as Kotlin pages ask for it. */
object RefreshViews {

    fun createHeader(context: Context?): ClassicsHeader = AppUiUtils.createClassicsHeader(context)
}

/** [RefreshViews.createHeader] for this context. */
fun Context?.createClassicsHeader(): ClassicsHeader = AppUiUtils.createClassicsHeader(this)
