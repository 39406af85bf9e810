package app.userdetail

import app.feed.UploadedImage
import app.localimage.PhotoPicker

// The report page's photo actions on its PhotoListViewModel.

/** Shows the report's photos full screen, starting at [image]. */
fun PhotoListViewModel.preview(fragment: ReportUserFragment, image: UploadedImage) {
    OpenGalleryAction(fragment, image).invoke()
}

/** Lets the user pick a photo; the picked one is uploaded and added to the report. */
fun PhotoListViewModel.selectAndUpload(fragment: ReportUserFragment) {
    PhotoPicker.pick(fragment.router, fragment.requireContext()) {
        SelectPhotoHandler(fragment).invoke(this)
    }
}
