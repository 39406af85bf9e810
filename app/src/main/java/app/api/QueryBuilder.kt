package app.api

import okhttp3.HttpUrl

/**
 * The address of a request being sent, handed to ApiHelper's query handler so that it can add
 * the parameters every request carries.
 */
class QueryBuilder(val urlBuilder: HttpUrl.Builder)
