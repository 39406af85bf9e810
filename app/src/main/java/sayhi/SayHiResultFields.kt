package sayhi

import app.result.Result

// The fields the say-hi dialog's requests read off their results.

/** The failure's message of an error; null for a success. */
internal val Result<*>.message: String?
    get() = errorOrNull?.message

/** The value of a success; null for an error. */
internal val <T> Result<T>.value: T?
    get() = dataOrNull
