package media

import android.content.Context
import android.net.Uri
import app.localimage.ImageFileHelper

/**
 * Copies the content behind [uri] into the app's cache and returns the copy's path. [name] is the
 * file name to use; when it is empty or not a usable name, the provider's display name (or an md5
 * of the uri) is used instead (ImageFileHelper.saveUriToCache).
 */
fun Context.parseContentUri(uri: Uri, name: String?): String =
    ImageFileHelper.saveUriToCache(this, uri, name)
