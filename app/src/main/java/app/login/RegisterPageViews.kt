/*
 * Gives RegisterPage one read-only property per layout view. Each property looks its view up by id
 * through RegisterViews.find on every read, so nothing is cached between reads and the value is
 * null while the page has no view.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import cn.jalvatra.android.R
import com.google.android.material.button.MaterialButton

// The views of page_register that RegisterPage used through kotlinx.android.synthetic.

internal val RegisterPage.registerRoot get() = RegisterViews.find<ViewGroup>(this, R.id.registerRoot)
/**
 * The generic result of find is not checked inside find, so each property's declared type, here
 * CheckBox, has to match the view the layout holds under that id.
 */
internal val RegisterPage.protocol get() = RegisterViews.find<CheckBox>(this, R.id.protocol)
internal val RegisterPage.messageTv get() = RegisterViews.find<TextView>(this, R.id.messageTv)
internal val RegisterPage.womanText get() = RegisterViews.find<TextView>(this, R.id.womanText)
internal val RegisterPage.womanCheck get() = RegisterViews.find<ImageView>(this, R.id.womanCheck)
internal val RegisterPage.manText get() = RegisterViews.find<TextView>(this, R.id.manText)
internal val RegisterPage.manCheck get() = RegisterViews.find<ImageView>(this, R.id.manCheck)
internal val RegisterPage.mobileBtn get() = RegisterViews.find<MaterialButton>(this, R.id.mobileBtn)
internal val RegisterPage.loginInnerSpace get() = RegisterViews.find<Space>(this, R.id.loginInnerSpace)
internal val RegisterPage.wechatLogin get() = RegisterViews.find<MaterialButton>(this, R.id.wechatLogin)
internal val RegisterPage.otherMethodBtn get() = RegisterViews.find<TextView>(this, R.id.otherMethodBtn)
