package upload

/** What a file is uploaded for; [source] is sent as the `source` form field. */
enum class UploadSource(val source: String) {
    IMAGE("image"),
    AVATAR("avatar"),
    VOICE("voice"),
    VIDEO("video")
}

/** The same upload kinds under the names the screens import. */
typealias UploadMode = UploadSource
typealias UploadStates = UploadSource
typealias UploadType = UploadSource

/** The kind that chat and party image messages upload as. */
val ImageUploadTask: UploadSource = UploadSource.IMAGE

/** The kind that chat and party voice messages upload as. */
val VoiceUploadTask: UploadSource = UploadSource.VOICE

/** The kind that say-hi reply images upload as. */
val UploadDispatcher: UploadSource = UploadSource.IMAGE
