/*
 * Backs an editable photo album grid. setPhotos loads existing photos into an insertion-ordered
 * map, onSelectedImage adds a picked file and compresses and uploads it in viewModelScope, and
 * onSavePressed submits the album. Every change to the map is followed by refreshItems, which
 * rebuilds the LiveData list the grid shows. Saving is refused while any entry is still uploading
 * or has an upload error.
 */
package app.gallery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.GalleryApi
import app.api.callApiV2
import app.coroutines.CoroutineUtils
import app.feed.AddImageItem
import app.feed.EmptyFeedModel
import app.feed.ImageItem
import app.feed.UploadedImage
import app.permission.CompressUtil
import app.result.Result
import cn.jalvatra.android.api.user.PhotoInfo
import kotlinx.coroutines.launch
import pub.fury.meta.Failure
import upload.ImageUploadSuspendLambda
import upload.UploadStates

class EditGalleryViewModel : ViewModel() {
    val images = linkedMapOf<Int, UploadedImage>()

    /** The same map as [images] (keyed by image id), under the name the delete action removes from. */
    @JvmField
    val imageIds: LinkedHashMap<Int, UploadedImage> = images
    @JvmField
    val items = MutableLiveData<List<ImageItem>>()

    init {
        items.value = listOf(AddImageItem())
    }

    fun setPhotos(photos: List<PhotoInfo>?) {
        // A null list is treated as empty, so it clears the album.
        val p = photos ?: emptyList()
        images.clear()
        p.map { UploadedImage(it.url, null, false, index = it.id) }.forEach { images[it.id] = it }
        refreshItems()
    }

    /** Shows [photos] as the album (the same as [setPhotos]). */
    fun submitPhotos(photos: List<PhotoInfo>?) = setPhotos(photos)

    fun refreshItems() {
        // The grid is sorted by id. One image gives the image, an add cell and a blank cell (three
        // cells); nine images give nine cells and no add cell.
        items.value = images.values.sortedBy { it.id }.toMutableList<ImageItem>().apply {
            // the add button is only offered while fewer than nine images are present
            if (size < 9) {
                add(AddImageItem())
            }
            // exactly two cells get an extra blank cell
            if (size == 2) {
                add(EmptyFeedModel())
            }
        }
    }

    /**
     * The two lists are built in map insertion order, not the grid's sorted order.
     */
    suspend fun onSavePressed(): Result<Boolean> {
        val uploading = images.filterValues { it.uploading }
        if (uploading.isNotEmpty()) {
            return Result.Error(Failure("相片正在上传中..."))
        }
        val m = images.filterValues { it.error != null }
        if (m.isNotEmpty()) {
            return Result.Error(Failure("图片上传失败"))
        }
        // images without an uploaded url are sent as "_"
        val i = images.values.joinToString(",") {
            val url = it.url
            if (url.isNullOrEmpty()) "_" else url
        }
        // Images picked in this screen have no index, so they are sent as "0".
        val idx = images.values.joinToString(",") { it.index?.toString() ?: "0" }

        val result = callApiV2(null) { token: String ->
            GalleryApi.submit(token, i, idx)
        }

        // Any success payload from the API is dropped and reported only as true.
        return when (result) {
            is Result.Error -> {
                Result.Error(result.error)
            }

            is Result.Success -> {
                Result.Success(true)
            }
        }
    }

    /**
     * The placeholder is added with uploading set to true. Later steps change that same object, so
     * each refresh shows its new state.
     */
    fun onSelectedImage(context: Context, path: String) {
        viewModelScope.launch {
            val uploadedImage = UploadedImage(path, "", true)
            images[uploadedImage.id] = uploadedImage
            refreshItems()
            try {
                val compressedImage = CompressUtil.compressImage(context, path)
                if (compressedImage.isNullOrEmpty()) {
                    throw RuntimeException("压缩图片失败")
                }
                val result = CoroutineUtils.execute(
                    ImageUploadSuspendLambda(context, compressedImage, null, UploadStates.IMAGE)
                )
                result.error?.let {
                    throw RuntimeException(it.message)
                }
                val url = result.value?.url
                if (url == null) throw RuntimeException("上传图片失败")
                if (url != null) {
                    uploadedImage.url = url
                    uploadedImage.uploading = false
                    refreshItems()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uploadedImage.error = e.localizedMessage
                uploadedImage.uploading = false
                refreshItems()
            }
        }
    }
}
