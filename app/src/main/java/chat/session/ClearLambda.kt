/*
 * Callback that calls the page's publishResult with null when invoked.
 */
package chat.session

class ClearLambda(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        page.publishResult(null)
    }
}
