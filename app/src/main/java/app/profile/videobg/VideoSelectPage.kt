/*
 * Shows the device's local MP4 videos in a two-column grid for picking a video background.
 * onViewCreated first copies the optional max_size and max_duration arguments into the view model,
 * then asks for media permission and loads the list once permission is granted. The refresh-layout
 * callback loads the list again. Each load goes through LocalVideoLoader, which writes to
 * viewModel.videos, and the observer on that value drives the empty view, the refresh layout and
 * the Epoxy controller.
 */
package app.profile.videobg

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.EpoxyListFragment
import app.permission.AppUiUtils
import app.permission.requestPermissionsWithReason
import app.ui2.PermissionMapper
import cn.jalvatra.android.features.profile.videobg.LocalVideo
import cn.jalvatra.android.features.profile.videobg.LocalVideoController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cn.jalvatra.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.airbnb.epoxy.EpoxyController

class VideoSelectPage : EpoxyListFragment<EpoxyController>() {

    companion object {
        /** The page's class-init marker that the result observer reads. */
        @JvmField
        val DEFAULT_STATE = 0
    }

    override val layoutId: Int = R.layout.frag_profile_video_select

    val viewModel: LocalVideoListViewModel by viewModels()

    /**
     * Bundle.getLong returns 0 for a missing key, so containsKey separates an absent limit (null,
     * so the default is used) from an explicit one. The value is in seconds.
     */
    private val maxDuration: Long? by lazy {
        arguments?.let { if (it.containsKey("max_duration")) it.getLong("max_duration") else null }
    }

    /**
     * The value is in bytes and is matched against the media store SIZE column.
     */
    private val maxSize: Long? by lazy {
        arguments?.let { if (it.containsKey("max_size")) it.getLong("max_size") else null }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 2)

    override fun createController(context: Context): EpoxyController =
        LocalVideoController(RandomNicknameAction(this))

    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        // Loads on the IO dispatcher, then ends the refresh state once the list has reached the
        // view model.
        launchScopedAsync {
            val context = requireContext()
            withContext(Dispatchers.IO) {
                LocalVideoLoader(viewModel, context).load()
            }
            applyRefreshState(false)
            // applyRefreshState turns loading more on; the videos all come from the one query (kept off, as onViewCreated).
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        refreshLayout?.run {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
        }
        // setup data call
        viewModel.videos.observe(viewLifecycleOwner) { handleReResult(it) }
        viewModel.run {
            // The defaults are 20 * 1024 * 1024 = 20971520 bytes and 60 seconds. Both must be set
            // before the loader runs, because it reads them when building its query.
            maxSize?.let { pageSize = it } ?: run { pageSize = 20L * 1024 * 1024 }
            maxDuration?.let { total = it } ?: run { total = 60 }
        }

        requestPermissionsWithReason(
            context = this,
            title = "上传视频背景",
            reason = "读取媒体文件",
            permissions = PermissionMapper.permissionsFor(2) as List<String>,
            onDenied = { _ ->
                postDelayed(1000L, PermissionDeniedAction(this))
            }, onGranted = {
                val context = requireContext()
                if (viewModel.videos.value.isNullOrEmpty()) {
                    // Launched in the view model's scope rather than the view's, so the query is
                    // not cancelled when the view is torn down.
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            LocalVideoLoader(viewModel, context).load()
                        }
                    }
                }
            }
        )
    }

    private fun handleReResult(result: List<LocalVideo>?) {
        val videos = result ?: emptyList()
        // A null result is treated as an empty list, which shows the empty view.
        empty.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        withRefreshLayout(VideoListVisibilityAction(videos))
        (controller as LocalVideoController).setData(videos)
    }
}

/**
 * Both properties look the view up on every access and throw through requireView when the fragment
 * has no view.
 */
private val VideoSelectPage.toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
private val VideoSelectPage.empty get() = requireView().findViewById<View>(R.id.empty)
