package app.permission

import android.content.Context

/** Shows the string [textRes] as a toast; see AppUiUtils.showToastFromResource. */
fun Context.showToastFromResource(textRes: Int) = AppUiUtils.showToastFromResource(this, textRes)
