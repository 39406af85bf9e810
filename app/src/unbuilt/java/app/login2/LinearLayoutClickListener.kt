/*
 * On click, locks the first layout against repeat clicks for 500 ms and, in a main-thread
 * coroutine, sets sex selection 2 once awaitSexSelection returns true.
 */
package app.login2

import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LinearLayoutClickListener(
    private val first: LinearLayout,
    private val second: LinearLayout,
    private val viewModel: LoginPage
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防止重复点击
        first.isClickable = false
        MainScope().launch {
            if (viewModel.awaitSexSelection() == true) viewModel.updateSexSelection(2)
        }
        first.postDelayed({ first.isClickable = true }, 500L)
    }
}
