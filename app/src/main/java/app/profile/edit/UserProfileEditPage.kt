/*
 * Supplies this page's versions of the add-photo tile, the question summary label, the hobby list
 * with its per-hobby editor, and the hobby tag preview. Tapping a hobby sends its options out
 * through PushManager and writes the returned selection back into editViewModel. onViewCreated
 * wires the save button to the inherited saveProfile behind a 500 ms tap guard.
 */
package app.profile.edit

import cn.jalvatra.android.R

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ActionClickListener
import app.list.GridSpacingItemDecoration
import app.profile.ui.ProfileEditPage
import app.profile.ui.items
import app.profile.ui.title
import app.push.PushManager
import app.permission.AppUiUtils.showToastFromResource
import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import com.google.android.material.button.MaterialButton
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import com.blankj.utilcode.util.SizeUtils

class UserProfileEditPage : ProfileEditPage() {
    override val layoutId: Int = R.layout.fragment_user_edit_profile

    /**
     * Builds a gray tile with a plus icon and 30 dp of padding on every side, converted to pixels
     * for the current screen.
     */
    override fun createAddPhotoButton(): ImageView = ImageView(requireContext()).apply {
        setBackgroundResource(R.drawable.profile_background_gray)
        setImageResource(R.drawable.ic_add_24)
        SizeUtils.dp2px(30f).let { setPadding(it, it, it, it) }
        setOnClickListener(ActionClickListener(14, this@UserProfileEditPage))
    }

    override fun updateQaSummary(questions: List<EmotionalQAInDetail>?) {
        requireView().findViewById<TextView>(R.id.tv_qa_value).text =
            questions?.takeIf { it.isNotEmpty() }?.let { "已完成" } ?: "点击填写"
    }

    override fun setupHobbyList() {
        hobbyAdapter = HobbyTagAdapter().apply {
            onHobbyClick = {
                val key = it.name
                launch{
                    val items = editViewModel.hobbies?.find { it.name == key }?.items?.map { it.text } ?: emptyList()
                    val title = editViewModel.hobbies?.find { it.name == key }?.title ?: ""
                    // A hobby with no options shows a toast and sends nothing.
                    if (items.isEmpty()) {
                        showToastFromResource(requireContext(), R.string.hobby_record_empty)
                        return@launch
                    }
                    // Sends the hobby's title and option texts under editOneProperty; a null reply
                    // ends the coroutine without touching the view model.
                    val newHobbies = PushManager.get().pushAsync<List<String>?>("editOneProperty") {
                        put("title", title)
                        put("data", items)
                    }?:return@launch
                    if (com.google.gson.internal.g_2.b) {
                        Log.d("PROFILE_EDIT", "new hobbies -> $newHobbies")
                    }
                    // Stores the returned list under the same hobby name.
                    editViewModel.setHobbyItems(key, newHobbies)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_hobby).apply {
            addItemDecoration(GridSpacingItemDecoration(SizeUtils.dp2px(8f), 1, false))
            adapter = hobbyAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun populateTags(hobbies: List<String>?) {
        delay(0L) {
            view?.findViewById<FlowLayout>(R.id.tagsFlow)?.removeAllViews()
            // At most two tags are shown, followed by "..." when there are more.
            ((hobbies?.takeIf { it.isNotEmpty() }?:listOf("无")).let { h ->
                when (h.size) {
                    // Null or empty input becomes one placeholder tag, so two hobbies give two
                    // tags and five give three (two names plus "..."), each tag in a random color
                    // from colors.
                    0, 1, 2 -> h
                    else -> h.take(2) + "..."
                }
            }).forEach { hobby ->
                view?.findViewById<FlowLayout>(R.id.tagsFlow)?.addView(createTag(requireView().findViewById(R.id.tagsFlow),hobby,colors[Random.nextInt(0, colors.size)]))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guarded listener is attached only if btn_save_profile is in the layout.
        requireView().findViewById<MaterialButton>(R.id.btn_save_profile)?.let { it.setOnClickListener(UserProfileEditClickListener(it, it, this)) }
    }
    // Blocks repeated taps for 500 ms while the save runs on the main scope.
    class UserProfileEditClickListener(private val button: View,private val target: View,private val page: UserProfileEditPage) : View.OnClickListener{
        override fun onClick(v: View) {
            // The button becomes clickable again 500 ms after the tap, however long saveProfile
            // takes.
            button.isClickable = false
            MainScope().launch { (target as MaterialButton).run { page.saveProfile() } }
            button.postDelayed({
                button.isClickable = true
            }, 500)
        }

    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
