/*
 * Shows a full-height bottom dialog with the tasks passed in as the "missions" argument, in a
 * horizontal list, plus a tip line and a button aimed at the first unfinished task. The
 * companion's showMissionDialog fetches the tasks through callApiV2 with the session id. If the
 * list is null or empty it shows a toast; otherwise it pushes the "mission" route carrying the
 * tasks. The dialog answers with null from the close icon, or with the first unfinished task's
 * jumpRouterInfo from the button. The result callback then opens a web page for https links,
 * handles "pop", or treats the value as a route.
 */
package app.mission

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.callApiV2
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result
import app.ui.base.BaseRouterDialog
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.R
import cn.jalvatra.android.features.launcher.mission.MissionInfo
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import location.showToast

class MissionDialog : BaseRouterDialog(), ViewLookup by ViewCache() {

    override val themeResId: Int = R.style.bottomDialog
    override val layoutResId: Int = R.layout.dialog_mission

    /**
     * The base handling runs first, then the window height is set to MATCH_PARENT; attributes are
     * reassigned so the window applies the change.
     */
    override fun applyStatusBarColor(window: Window) {
        super.applyStatusBarColor(window)
        val attribute = window.attributes
        attribute.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attribute
    }

    /**
     * Read on first access. requireArguments throws when the dialog has no arguments bundle, and
     * the value is null when the "missions" key is absent.
     */
    private val missionList: ArrayList<MissionInfo>? by lazy {
        requireArguments().getParcelableArrayList("missions")
    }

    lateinit var adapter: MissionAdapter

    /** The delegated view cache's lookup, under the name this dialog calls it by. */
    private fun <T : View> findViewCached(owner: ViewLookup, id: Int): T = findView(owner, id)

    /**
     * Throws NullPointerException when the "missions" argument was absent, so every caller below
     * depends on that argument being present.
     */
    fun getMissions(): ArrayList<MissionInfo> = missionList!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeView = findViewCached<ImageView>(this, R.id.iv_close)
        if (closeView != null) {
            // 点击后短暂禁用，防止重复点击
            closeView.setOnClickListener {
                closeView.isClickable = false
                // A null result makes the showMissionDialog callback return without navigating.
                MainScope().launch {
                    publishResult(null)
                }
                closeView.postDelayed({ closeView.isClickable = true }, 500L)
            }
        }

        Glide.with(this).load(R.drawable.img_mission_red_package).into(findViewCached<ImageView>(this, R.id.iv_red))

        adapter = MissionAdapter()
        findViewCached<RecyclerView>(this, R.id.rv_task).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MissionDialog.adapter
            addItemDecoration(DividerDecoration())

            // The list is assigned after the adapter is attached, then a full refresh is requested
            // so every row binds.
            this@MissionDialog.adapter.missions = getMissions()
            this@MissionDialog.adapter.notifyDataSetChanged()
        }

        // 默认按钮跳转第一个未完成的任务
        val firstUnfinished = getMissions().firstUnfinished()

        // Points are the sum of rewardNum over completed tasks. For example, completed rewards 10
        // and 20 with a next reward of 5 give a tip highlighting 30 points and then naming 5. With
        // zero points, only the next reward is named. With no unfinished task, the all-done text
        // is used.
        val nextTip = getMissions().firstUnfinished()?.let { mission ->
            val mePoints = getMissions().filter { it.isComplete }.sumOf { it.rewardNum }
            if (mePoints <= 0) {
                "下个任务可得${mission.rewardNum}积分"
            } else {
                "恭喜获得<br><H2><font size=\"5\" color=\"red\">${mePoints}积分</font></H2><br>下个任务可得${mission.rewardNum}积分"
            }
        } ?: "恭喜您，任务已全部完成"
        // Parsed as compact HTML so the br, H2 and font tags in the earned-points text render as
        // markup, not literal text.
        findViewCached<TextView>(this, R.id.tv_tip).text = HtmlCompat.fromHtml(nextTip, HtmlCompat.FROM_HTML_MODE_COMPACT)
        findViewCached<MaterialButton>(this, R.id.btn_to_missions).text = firstUnfinished?.btnText ?: "恭喜您，任务已全部完成"
        val missionButton = findViewCached<MaterialButton>(this, R.id.btn_to_missions)
        if (missionButton != null) {
            missionButton.setOnClickListener {
                missionButton.isClickable = false
                MainScope().launch {
                    // When every task is complete, firstUnfinished is null, so this publishes
                    // null, the same as closing.
                    publishResult(firstUnfinished?.jumpRouterInfo)
                }
                missionButton.postDelayed({ missionButton.isClickable = true }, 500L)
            }
        }
    }

    companion object {

        suspend fun NavigationHost.showMissionDialog() {
            LoadingDialog.show(this)
            // callApiV2 supplies the session id to the lambda, which awaits the service before
            // building the call.
            val resp = callApiV2(null) { sid: String ->
                MissionApi.getApi().getTasks(sid)
            }
            when (resp) {
                is Result.Success -> {
                    LoadingDialog.dismiss(this)
                    val tasks = resp.value.list
                    if (tasks.isNullOrEmpty()) {
                        showToast("您今天没有可做的任务哦", false)
                    } else {
                        // Waits 200 ms after dismissing the loading dialog before pushing the
                        // mission route.
                        delay(200L)
                        pushRouteForResult(
                            "mission",
                            mapOf("missions" to tasks)
                        ) { result ->
                            if (result == null) return@pushRouteForResult
                            // Any exception while handling the result sends the user to page404.
                            // That includes checkNotNull failing when there is no session id.
                            try {
                                //直接url跳转
                                if (result.startsWith("https://")) {
                                    // The [sid] placeholder in the link is replaced with the
                                    // current session id before the web route opens with debug
                                    // off.
                                    pushRoute(
                                        "web",
                                        mapOf(
                                            "url" to result.replace(
                                                "[sid]",
                                                checkNotNull(LoginManager.getSessionId())
                                            ),
                                            "debug" to false,
                                        )
                                    )
                                } else if (result == "pop") {
                                    // For "pop", setProperty gets null and the class of the
                                    // current page, and nothing happens when current is null.
                                    current?.let {
                                        setProperty(null, it::class.java)
                                    }
                                } else navigateTo(route = result)
                            } catch (e: Exception) {
                                navigateTo("page404")
                            }
                        }
                    }
                }
                is Result.Error -> {
                    LoadingDialog.dismiss(this)
                    // The loading dialog is dismissed on both outcomes before the failure is
                    // shown.
                    showFailure(resp.error, false)
                }
            }
        }

        /**
         * 第一个未完成的任务
         */
        private fun List<MissionInfo>.firstUnfinished(): MissionInfo? {
            // Searches in list order and returns null when the list is empty or every task is
            // complete.
            return find { !it.isComplete }
        }
    }
}
