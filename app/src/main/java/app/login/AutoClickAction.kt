/*
 * A no-argument callable: built with shouldClick true, it performs a click on the register page's
 * login button if the page finds it; otherwise it does nothing.
 */
package app.login

import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton

class AutoClickAction constructor(
    private val page: RegisterPage,
    private val shouldClick: Boolean
): Function0<Unit>{
    operator override fun invoke(): Unit {
        if (shouldClick) {
            page.findViewByIdCached<MaterialButton?>(
                page, R.id.loginButton
            )?.performClick()
        }
    }
}
