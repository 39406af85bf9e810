/*
 * Shows a waiting screen whose toolbar title comes from the title argument, as RealPersonAuthPage
 * passes when it pushes authAuditing. The action button fetches login info and then goes to /home,
 * while the toolbar's navigation control calls back().
 */
package app.auth

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.login.LoginManager
import app.navigation.ModalRouter
import app.navigation.navigateTo
import app.ui.base.BaseWindowFragment
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AuthAuditingPage : BaseWindowFragment(), ViewLookup by ViewCache() {

    override val layoutId: Int
        get() = R.layout.page_auth_titan_glare

    /**
     * requireArguments throws if the page was opened without arguments, and a missing title key
     * yields null.
     */
    private val title by lazy {
        requireArguments().getString("title")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView<MaterialToolbar>(this, R.id.page_titan_glare_toolbar).setTitle(title)
        findView<Button>(this, R.id.page_auth_titan_create)?.let { button ->
            button.setOnClickListener {
                // Blocks repeat taps for 500 ms. The timer runs apart from the coroutine, so the
                // button can become clickable again before getLoginInfo returns.
                button.isClickable = false
                MainScope().launch {
                    LoginManager.getLoginInfo()
                    clearHistory()
                }
                button.postDelayed({
                    button.isClickable = true
                }, 500)
            }
        }
        findView<MaterialToolbar>(this, R.id.page_titan_glare_toolbar).setNavigationOnClickListener {
            back()
        }
    }

    override fun clearHistory() {
        ModalRouter.getInstance().navigateTo("/home")
    }


    companion object {
        /** The page's default flags (none set); compiled callers read it as the class is first used. */
        const val DEFAULT_PAGE = 0
    }
}
