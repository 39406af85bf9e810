/*
 * Forwards the selected image's context and path to the page's image-selected handler.
 */
package chat.session

import app.localimage.SelectImageContext

class SendPhotoCoroutine(
    private val page: ChatSessionPage,
    private val selected: SelectImageContext
) {
    suspend fun invoke() {
        page.onImageSelected(
            selected.context,
            selected.path
        )
    }
}
