/*
 * Route callback that ignores null results and sends non-null text through onSendText.
 */
package chat.session

class SetStringResultLambda(private val page: ChatSessionPage) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.also(page::onSendText)
    }
}
