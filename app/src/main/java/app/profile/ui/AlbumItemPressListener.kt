package app.profile.ui

import app.feed.UploadedImage

/** A tap on a photo of the profile editor's album opens the album editor (see [GalleryEditLauncher]). */
class AlbumItemPressListener(private val page: ProfileEditPage) : (UploadedImage) -> Unit {

    override fun invoke(image: UploadedImage) {
        GalleryEditLauncher(page).invoke(image)
    }
}
