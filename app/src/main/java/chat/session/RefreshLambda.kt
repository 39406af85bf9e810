/*
 * Callback that releases the page through releasePage when invoked.
 */
package chat.session

class RefreshLambda(private val page: ChatSessionPage) : () -> Unit {
    override fun invoke() {
        page.releasePage()
    }
}
