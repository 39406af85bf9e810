package app.session

import app.localimage.SelectImageContext

/**
 * Unpacks the selection into its context and path for onImageSelected.
 */
internal suspend fun SessionPage.argSessionCoroutine(path: SelectImageContext) {
    this.onImageSelected(path.context, path.path)
}
