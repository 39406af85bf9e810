package pub.fury.im.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import pb.chat.ChatMessage

/**
 * Panel showing the answer options (choice1..choice3) of a question message. The page sets
 * onOptionSelected; a tapped option is handed to it with the question message.
 */
class QuestionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    var onOptionSelected: ((Context, ChatMessage, String) -> Unit)? = null
}
