/*
 * Shows a dialog of recommended users and provides suspend helpers that fetch those users and
 * greet them. The users come in as a parcelable list under the "users" argument. Each user is
 * shown as an avatar, an icon and a nickname inside a flow layout. Two clickable views close the
 * dialog. The companion reaches SayHiApi through callApiV2, which supplies the session id, and it
 * logs failures instead of throwing.
 */
package sayhi

import app.payment.sendEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.widget.UserInfoView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.nex3z.flowlayout.FlowLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils
import analytics.Analytics
import app.launcher.TrackEventLambda
import app.api.callApiV2
import app.result.Result
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**推荐打招呼弹框*/
class SayHiDialog : BaseRouterDialog(), ViewLookup {

    /**
     * Every findView call in this dialog goes through this object, with the dialog passed as
     * owner.
     */
    private val viewFinder = ViewCache()

    override fun <T : View?> findView(owner: ViewLookup, i: Int): T {
        return viewFinder.findView(owner, i)
    }

    override val themeResId: Int get() {
        return 2131951650
    }

    override val layoutResId: Int get() {
        return 2131558501
    }

    /**
     * Read on first access, so the arguments bundle must be set by then. If it holds no "users"
     * list, this is null and no user views are added.
     */
    private val usersLazy by lazy {
        requireArguments().getParcelableArrayList<UserInfo>("users")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // All user rendering is skipped when the dialog has no context.
        context?.let { ctx ->
            usersLazy?.forEach {
                // A new view is built for each user. Its avatar is center-cropped with 4 dp
                // rounded corners.
                val userInfoView = UserInfoView(ctx, null)
                val url = it.avatar
                Glide.with(userInfoView.findViewById<ImageView>(
                    2131362019))
                    .load(url)
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                    .into(userInfoView.findViewById<ImageView>(2131362019))

                userInfoView.findViewById<ImageView>(2131362313)
                    .setImageResource(2131231776)
                userInfoView.findViewById<TextView>(2131363423).text = it.nickname

                // The layout is looked up again for every user. If it is missing, the built views
                // are simply dropped. The -2 values mean wrap content for width and height.
                val socialFlowLayout = findView<FlowLayout?>(this, 2131362552)
                socialFlowLayout?.addView(userInfoView, ViewGroup.LayoutParams(-2, -2))
            }
        }

        // 点击后禁用 500ms，避免重复点击
        findView<LinearLayout?>(this, 2131362202)?.setOnClickListener {
            it.isClickable = false
            // dismiss runs in a new main-scope coroutine, so it happens after this listener has
            // returned.
            MainScope().launch {
                dismiss()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        // 点击后禁用 500ms，避免重复点击
        findView<ImageView?>(this, 2131362175)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                dismiss()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

    companion object DialogCompanion {

        /**
         * Always asks for page 1. Returns the user list on success, and null on an error or when
         * the result carries no value.
         */
        suspend fun getSayHiUsers(latitude: String, longitude: String): List<UserInfo>? {
            callApiV2(null) { sid ->
                val resp = SayHiApi.getApi().recommendUsers(
                    sid = sid, page = 1, latitude = latitude, longitude = longitude)
                resp
            }.run {
                if (this is Result.Error) {
                    println("recommendUsers failed : $message")
                }
                return value?.userList
            }
        }

        suspend fun sayHiToUsers(userList: List<UserInfo>, latitude: String, longitude: String) {
            // For uids 3 and 7 this gives "3,7", and an empty list gives "all".
            val userIds = if (userList.isEmpty()) "all" else userList.map { it.uid }.joinToString(",")
            callApiV2(null) { sid ->
                val resp = SayHiApi.getApi().sayHi(
                    sid = sid, userIds = userIds, latitude = latitude, longitude = longitude,
                    source = SayHiConfig.source.value as String)
                resp
            }.run {
                if (this is Result.Error) {
                    println("sendHiMsg failed : $message")
                }
                // The analytics event is sent only on success, and it carries the same id string
                // that was sent to the server.
                if (this is Result.Success<*>) {
                    println("sendHiMsg success")
                    Analytics.sendEvent("recommend", TrackEventLambda(userIds))
                }
                return
            }
        }
    }
}
