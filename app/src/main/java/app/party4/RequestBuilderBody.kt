package app.party4

import app.net.Request2

/** The request's body: the message the builder sends (its data). */
internal var <T> Request2.Builder<T>.body: T?
    get() = data
    set(value) {
        data = value
    }
