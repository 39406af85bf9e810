/*
 * Fetches recommendations for a query from ThemeApi's companion API, passing the page, keyword and
 * region fixed at construction.
 */
package app.recommend

import app.theme.ThemeApi
import kotlin.coroutines.Continuation

internal class GetDataCoroutine(
    private val page: Int,
    private val keyword: String,
    private val region: String
) {

    suspend fun invoke(query: String, completion: Continuation<*>): Any? {
        val companion = ThemeApi.Companion
        return companion.api().getRecommend(query, this.page, this.keyword, this.region)
    }
}
