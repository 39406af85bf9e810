/*
 * Shows the emotional question set in a ViewPager2 whose pages change only through the adapter's
 * callbacks, then saves the answers through SaveEmotionQAJob. setupPager builds the adapter when
 * the base supplies questions, and setupToolbar sets the title and navigation handler.
 */
package app.profile.edit

import cn.jalvatra.android.R

import androidx.viewpager2.widget.ViewPager2
import app.profile.ui.EditEmotionQAPage as EmotionQAFragment
import app.profile.ui.SaveEmotionQAJob
import chat.session.OnClickDispatcher
import cn.jalvatra.android.api.profile.EmotionalQA
import com.google.android.material.appbar.MaterialToolbar
import scope.task.launch

class EmotionalQAPage : EmotionQAFragment() {
    override val layoutId: Int = R.layout.fragment_edit_emotion_qa

    private lateinit var adapter: EmotionTestAdapter

    override fun setupPager(questions: List<EmotionalQA>?) {
        // A null question list leaves the pager without an adapter.
        questions?.let {
            adapter = EmotionTestAdapter(it).apply {
                onChoiceSelected = { requireView().findViewById<ViewPager2>(R.id.vp_test).run { currentItem++ } }
                // Unlike the other two page callbacks, this one moves back a page.
                onNextClick = { requireView().findViewById<ViewPager2>(R.id.vp_test).run { currentItem-- } }
                onStartClick = { requireView().findViewById<ViewPager2>(R.id.vp_test).run { currentItem++ } }
                // Saves the adapter's question list as it stands when finish is tapped.
                onFinishClick = { launch { SaveEmotionQAJob(this@EmotionalQAPage, adapter.questions).saveEmotionQA() } }
            }
            requireView().findViewById<ViewPager2>(R.id.vp_test).adapter = adapter
            // With swiping off, only the callbacks above can change pages.
            requireView().findViewById<ViewPager2>(R.id.vp_test).isUserInputEnabled = false
        }
    }

    override fun unregisterPageCallback() {
    }

    override fun setupToolbar() {
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = pageTitle
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(OnClickDispatcher(19,this))
    }

    companion object{
        const val DEFAULT_INDEX = 0
        /** The same marker under the name the chat dispatcher reads. */
        const val DEFAULT_PAGE = DEFAULT_INDEX
    }
}
