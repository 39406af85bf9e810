package mine

import android.content.Context
import android.os.Bundle
import android.view.View
import app.feed.AddImageItem
import app.feed.ImageItem
import app.feedback.FeedbackFragment
import chat.session.OnClickDispatcher
import cn.jalvatra.android.R
import com.nex3z.flowlayout.FlowLayout

/**
 * The feedback page whose add-photo tile goes through the shared click dispatcher
 * (OnClickDispatcher code 18: the photo picker, each picked photo handed to PhotoSelectedHandler,
 * which uploads it through the page's ImageViewModel).
 */
open class PhotoSelectPage : FeedbackFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed after the base page's observer, so this runs once the picture row is rebuilt:
        // one tile per item, in the list's order, the add tile among them.
        viewModel.imageList.observe(viewLifecycleOwner) { items: List<ImageItem> ->
            val pictures = view.findViewById<FlowLayout>(R.id.pictureFlow)
            items.forEachIndexed { index, item ->
                if (item is AddImageItem) {
                    pictures.getChildAt(index)?.setOnClickListener(OnClickDispatcher(18, this))
                }
            }
        }
    }

    /** The host context (requireContext), under the short name OnClickDispatcher calls. */
    fun V(): Context = requireContext()

    companion object {
        /** The class-init marker the click dispatcher reads before it touches the page. */
        const val MODE_CLIENT = 0
    }
}
