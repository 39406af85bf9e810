package app.permission

import android.content.Context

/** Shows the string [textRes] as an error tip (a toast), as the auth pages report a failed step. */
fun Context.showErrorTip(textRes: Int) = AppUiUtils.showToastFromResource(this, textRes)
