package pub.fury.scaffold.upload

import pub.fury.meta.Failure

/** No upload URL is configured for the kind of file being uploaded; no request was sent. */
class UploadUrlConfigFailure : Failure("upload url is not configured")
