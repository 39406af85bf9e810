package app.upload

import android.content.Context
import app.result.Result
import pub.fury.scaffold.upload.UploadResp
import upload.UploadCallback
import upload.UploadSource
import upload.uploadFile

/** The upload kinds under the name the feed imports. */
typealias UploadType = UploadSource

/** Uploads the file at [filePath] as [source] (see upload.uploadFile). */
suspend fun upload(context: Context, filePath: String, callback: UploadCallback?, source: UploadSource): Result<UploadResp> =
    uploadFile(context, filePath, callback, source)
