package app.profile.ui

import app.result.Result
import cn.jalvatra.android.api.profile.TagResp

/** The tags of a successful tag request; null for a failed one. */
val Result<TagResp>.value: TagResp? get() = getOrNull()
