package app.session

import app.localimage.SelectImageContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Unpacks the selection into its context and path for onImageSelected.
 */
internal suspend fun SessionPage.argSessionCoroutine(path: SelectImageContext) {
    this.onImageSelected(path.context, path.path)
}

/**
 * The compiled `suspend LaunchScope.() -> Unit` block SelectPhotoHandler launches: hands the picked
 * photo to the page ([argSessionCoroutine]) in the launching coroutine. Its parameter types are
 * Object, as the compiled block's are, so Java passes it where the suspend block is expected.
 */
class ArgSessionCoroutine(
    private val page: SessionPage,
    private val selection: SelectImageContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { page.argSessionCoroutine(selection) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
