package toast

import android.content.Context
import androidx.annotation.StringRes
import app.permission.AppUiUtils

/** Shows [text] in a short toast. */
fun Context.showToast(text: String) = AppUiUtils.showToast(this, text)

/** Shows the string [textRes] in a short toast. */
fun Context.showToast(@StringRes textRes: Int) = AppUiUtils.showToastFromResource(this, textRes)
