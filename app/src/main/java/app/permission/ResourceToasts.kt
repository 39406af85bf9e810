package app.permission

import android.content.Context

/** Shows the string [textRes] as a toast (nothing without a context); see AppUiUtils. */
fun showToastFromResource(context: Context?, textRes: Int) = AppUiUtils.showToastFromResource(context, textRes)
