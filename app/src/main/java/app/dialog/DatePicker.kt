/*
 * A bottom sheet that lets the user pick a date. Cancel runs clearHistory, and confirm reads the
 * DatePicker and passes the date to setResult as a year-month-day string. Both handlers launch
 * work on the main thread and turn off the button for half a second.
 */
package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.base.BaseRouterBottomSheet
import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import permission.tag

/*
 *  本类用来选择固定的时间
 */
class DatePicker : BaseRouterBottomSheet(), AndroidExtensionsBase {

    /**
     * This helper does the cached view lookups behind findViewByIdCached.
     */
    private val dialogHelper = AndroidExtensionsImpl()

    override val layoutId: Int = R.layout.bottom_sheet_date_picker

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 取消选择
        findViewByIdCached<MaterialButton?>(this, R.id.cancel)?.setOnClickListener {
            // The button stays unclickable for 500 ms, so quick repeated taps fire only once.
            it.isClickable = false
            MainScope().launch {
                clearHistory()
            }
            it.postDelayed({
                it.isClickable = true
            }, 500L)
        }

        // 确认选择
        findViewByIdCached<MaterialButton?>(this, R.id.confirm)?.setOnClickListener { b ->
            b.isClickable = false

            MainScope().launch {
                val datePicker = findViewByIdCached<android.widget.DatePicker?>(this@DatePicker, R.id.datePicker)
                datePicker?.let { picker ->
                    val year = picker.year
                    // DatePicker months start at zero, so one is added. The string is not
                    // zero-padded: month 3 and day 5 end as "-3-5".
                    val month = picker.month + 1
                    val day = picker.dayOfMonth
                    val logTag = this@DatePicker.tag()
                    if (com.google.gson.internal.g_2.b) {
                        Log.d(logTag, "select date is $year - $month - $day")
                    }
                    setResult("$year-$month-$day")
                }
            }

            b.postDelayed({
                b.isClickable = true
            }, 500L)

        }
    }



    companion object {}


    /**
     *   拓展
     */

    override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int
    ): T = dialogHelper.findViewByIdCached(owner, viewId)
}
