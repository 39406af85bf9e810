package app.launcher

/**
 * The call form the login screens use for the isHwChannel flag (UtilsKt): whether this build was
 * shipped through the Huawei channel.
 */
fun isHwChannel(): Boolean = isHwChannel
