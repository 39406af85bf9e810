package app.feed

/**
 * One tile of an editable photo list: an uploaded (or uploading) image, or the add tile.
 */
abstract class ImageItem

/**
 * The "add a photo" tile shown after the images while more may be added.
 */
class AddImageItem : ImageItem()
