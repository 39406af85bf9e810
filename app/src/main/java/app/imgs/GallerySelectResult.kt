package app.imgs

/** The picked gallery image (context and file path) that PickImageHandler delivers. */
typealias GallerySelectResult = SelectImageContext
