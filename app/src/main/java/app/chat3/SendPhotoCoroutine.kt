/*
 * Passes the selected image's context and path to the page's image-selection handler.
 */
package app.chat3

import app.imgs.SelectImageContext

class SendPhotoCoroutine(
    private val page: GeneralSessionPanelPage<*>,
    private val target: SelectImageContext,
) {
    suspend fun run() {
        page.onImageSelected(target.context, target.path)
    }
}
