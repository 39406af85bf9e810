/*
 * Passes the selected image's context and path to the session page's onImageSelected.
 */
package app.session

import app.localimage.SelectImageContext

internal suspend fun SessionPage2.initWithArgSession(arg: SelectImageContext) {
    onImageSelected(arg.context, arg.path)
}
