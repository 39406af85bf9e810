/*
 * Renders a user's detail page from the activity-shared UserViewModel. It rebuilds every section
 * each time userInfo emits a non-null value: the charm and wealth levels, a grid of basic
 * properties, friendship tags, the emotional Q&A list and hobbies. For each list, its "add" button
 * and empty-state text are shown or hidden depending on whether the list is null or empty. Before
 * each section is rebuilt, its container is cleared or its adapter replaced, so repeated emissions
 * don't stack content. View lookups go through the cached findViewByIdCached, with this fragment
 * as the owner key.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import level.LevelType
import app.list.GridSpacingItemDecoration
import app.me.UserViewModel
import app.ui.base.BaseWindowFragment
import app.gift.panel.GiftPanelFragment
import app.userdetail.ActionClickListener
import app.userdetail.GiftHitBinder
import app.userdetail.HobbyAdapter
import app.userdetail.MultiActionClickListener
import app.userdetail.QuestionAnswerAdapter
import app.userdetail.UserProperty
import app.util.DisplayHelper
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.features.detail.UserInfoPropertyView
import cn.jalvatra.android.features.detail.level.LevelView
import com.blankj.utilcode.util.SizeUtils
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.nex3z.flowlayout.FlowLayout

open class UserDetailFragment: BaseWindowFragment(), AndroidExtensionsBase {

    /**
     * Because the model is activity-scoped, values set on it by other fragments of the same
     * activity are what this page shows.
     */
    private val viewModel: UserViewModel by activityViewModels()

    /**
     * This is assigned only when hobbies is non-empty, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hobbyAdapter: HobbyAdapter

    /**
     * Like hobbyAdapter, this is set only in the non-empty branch of the emotional Q&A section.
     */
    private lateinit var qaAdapter: QuestionAnswerAdapter

    private val androidExtensions = AndroidExtensionsImpl()

    override val layoutId: Int get() {
        return R.layout.fragment_detail_page
    }

    /**
     * Both null and "" become "~". A non-empty value such as "175" is returned unchanged.
     */
    private fun String?.orPlaceholder(): String = if (this.isNullOrEmpty()) "~" else this


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Its
        // body runs again on every emission.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->

            userInfo ?: return@observe

            findViewByIdCached<TextView>(this, R.id.fullNickname)?.let {
                it.setOnClickListener(FullNicknameClickListener(it, it, this))
            }

            val charm = userInfo.charmLevel
            val wealth = userInfo.wealthLevel
            // The !! lookups require the layout to contain these ids. If one is missing, they
            // throw a NullPointerException.
            findViewByIdCached<LevelView>(this, R.id.charmLevel)!!.updateLevel(charm, LevelType.Charm)
            findViewByIdCached<LevelView>(this, R.id.wealthLevel)!!.updateLevel(wealth, LevelType.Wealth)
            // The gift and medal rows each get a listener built with a fixed code and this
            // fragment.
            findViewByIdCached<LinearLayout>(this, R.id.gift_container)!!.setOnClickListener(
                MultiActionClickListener(23, this)
            )
            findViewByIdCached<LinearLayout>(this, R.id.medal_container)!!.setOnClickListener(
                ActionClickListener(16, this)
            )

            // 基本信息
            val properties = listOf(
                UserProperty("身高", userInfo.height.orPlaceholder(), R.drawable.ic_height ),
                UserProperty("体重", userInfo.weight.orPlaceholder(), R.drawable.ic_weight),
                UserProperty("所在地", userInfo.location.orPlaceholder(), R.drawable.ic_location),
                UserProperty("职业", userInfo.profession.orPlaceholder(), R.drawable.ic_profession),
                UserProperty("情感状态", userInfo.emotionalStatus.orPlaceholder(), R.drawable.ic_heart),
                UserProperty("年收入", userInfo.annualIncome.orPlaceholder(), R.drawable.ic_income),
                UserProperty("学历", userInfo.education.orPlaceholder(), R.drawable.ic_education),
                UserProperty("星座", userInfo.constellation.orPlaceholder(), R.drawable.ic_constellation)
            )
            val padding = SizeUtils.dp2px(16f)
            val spacing = SizeUtils.dp2px(20f)
            // This fits three cells per row. For example, on a 1080px screen at density 3: padding
            // is 48, spacing is 60, and (1080 - 96 - 60) / 3 = 308px.
            val itemWidth = (DisplayHelper.screenWidth() - padding * 2 - spacing) / 3
            // Clearing first keeps a second emission from appending a duplicate set of cells.
            findViewByIdCached<FlowLayout>(this, R.id.flowLayout)?.let { flowLayout ->
                flowLayout.removeAllViews()
                if (properties.isEmpty()) {
                    flowLayout.visibility = View.GONE
                } else {
                    flowLayout.visibility = View.VISIBLE
                    properties.forEach {
                        val userInfoPropertyView = UserInfoPropertyView(flowLayout.context, null)
                        userInfoPropertyView.findViewById<ImageView>(R.id.icon)?.setImageResource(it.icon)
                        userInfoPropertyView.setTitle(it.name)
                        userInfoPropertyView.setContent(it.value)
                        // Each cell is itemWidth wide and 72dp tall.
                        val params = ViewGroup.LayoutParams(itemWidth, SizeUtils.dp2px(72f))
                        flowLayout.addView(userInfoPropertyView, params)
                    }
                }
            }

            // 交友特点
            val characters = userInfo.characters
            val addCharacterButton = findViewByIdCached<TextView>(this, R.id.addCharacter)!!
            // The add button is visible only when the user has no characters.
            addCharacterButton.visibility = if (characters.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewByIdCached<TextView>(this, R.id.addCharacter)?.let{
                it.setOnClickListener(CharFlowClickListener(it, it, this))
            }

            // When characters is null or empty, this single placeholder tag is rendered instead.
            val defaultCharacters = listOf("无")
            findViewByIdCached<FlowLayout>(this, R.id.flowLayoutDetail)?.removeAllViews()
            (if (characters.isNullOrEmpty()) defaultCharacters else characters).forEach {
                // The view is inflated against the FlowLayout for its layout params but not
                // attached to it, and the next line adds it explicitly.
                val tagView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tag_detail_view, findViewByIdCached<FlowLayout>(this, R.id.flowLayoutDetail), false)
                tagView.findViewById<TextView>(R.id.tagText).text = it
                findViewByIdCached<FlowLayout>(this, R.id.flowLayoutDetail)!!.addView(tagView)
            }

            // 捕捉感觉
            val emotions = userInfo.emotionalQA
            val completeButton = findViewByIdCached<TextView>(this, R.id.completeEmotionQA)!!
            // The complete button shows only when there are no Q&A entries, matching the
            // noEmotionalData text below.
            completeButton.visibility = if (emotions.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewByIdCached<TextView>(this, R.id.completeEmotionQA)?.let{
                it.setOnClickListener(EmotionalClickListener(it, it, this))
            }
            if (emotions.isNullOrEmpty()) {
                findViewByIdCached<RecyclerView>(this, R.id.emotionalQARecyclerView)!!.visibility = View.GONE
                findViewByIdCached<TextView>(this, R.id.noEmotionalData)!!.visibility = View.VISIBLE
            } else {
                findViewByIdCached<RecyclerView>(this, R.id.emotionalQARecyclerView)!!.visibility = View.VISIBLE
                findViewByIdCached<TextView>(this, R.id.noEmotionalData)!!.visibility = View.GONE
                // A new adapter is created on each emission, replacing the previous one on the
                // RecyclerView.
                qaAdapter = QuestionAnswerAdapter()
                val recyclerView = findViewByIdCached<RecyclerView>(this, R.id.emotionalQARecyclerView)!!
                val padding = SizeUtils.dp2px(16f)
                // Existing decorations are removed first, so repeated emissions don't add spacing
                // on top of spacing.
                while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(padding,1, false))
                recyclerView.adapter = qaAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                qaAdapter.items = emotions
                // The whole list is redrawn after the items are swapped.
                qaAdapter.notifyDataSetChanged()
            }


            // 兴趣爱好
            val hobbies = userInfo.hobbies
            // The add button and noHobbiesData are visible under the same condition: hobbies null
            // or empty.
            findViewByIdCached<TextView>(this, R.id.addHobbies)!!.visibility = if (hobbies.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewByIdCached<TextView>(this, R.id.addHobbies)?.let{
                it.setOnClickListener(HobbiesClickListener(it, it, this))
            }
            if (hobbies.isNullOrEmpty()) {
                findViewByIdCached<RecyclerView>(this, R.id.hobbiesRecyclerView)!!.visibility = View.GONE
                findViewByIdCached<TextView>(this, R.id.noHobbiesData)!!.visibility = View.VISIBLE
            } else {
                findViewByIdCached<RecyclerView>(this, R.id.hobbiesRecyclerView)!!.visibility = View.VISIBLE
                findViewByIdCached<TextView>(this, R.id.noHobbiesData)!!.visibility = View.GONE
                hobbyAdapter = HobbyAdapter(false)
                val recyclerView = findViewByIdCached<RecyclerView>(this, R.id.hobbiesRecyclerView)!!
                recyclerView.adapter = hobbyAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                // Items are assigned after the adapter and layout manager are attached, and then
                // the whole list is refreshed.
                hobbyAdapter.hobbies = hobbies
                hobbyAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Lookups are delegated to androidExtensions, keyed by owner and id. The result is null when
     * the id is not in the view.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T? {
        return androidExtensions.findViewByIdCached(owner, id)
    }

    /** The short name the page's helpers (GiftHitBinder) use for [findViewByIdCached]. */
    fun <T : View?> F(owner: AndroidExtensionsBase, id: Int): T? = findViewByIdCached(owner, id)

    /** The user this page shows: the shared view model's current user. */
    val userInfo: UserInfoRich
        get() = viewModel.userInfo.value as UserInfoRich

    /** The last gift chosen in the gift modal (set by sendGiftAction). */
    var actionCallback: GiftPanelFragment.GiftSendEvent? = null

    /** Shows a sent gift on the page: its icon and hit count in the double-hit view. */
    suspend fun sendGift(gift: GiftSpec, count: Int) {
        // A new binder wrapping this fragment is built on every call.
        GiftHitBinder(this).invoke(gift, count)
    }

    companion object {
        /** The class-init marker the page's Java click tasks (CharFlow/Hobbies/Emotional/UserDetail) read, as UserPageFragment.INIT_MARKER. */
        const val ZERO = 0
    }
}
