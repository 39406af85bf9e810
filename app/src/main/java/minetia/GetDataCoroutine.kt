/*
 * Fetches one 50-item page of visitors for key from the shared MineTiaApi instance.
 */
package minetia

suspend fun getData(key: String, pageNumber: Int) = run {
    val begin = MineTiaApi.BEGIN
    val companion = MineTiaApi.Companion
    val api = companion.get()
    api.listVisitors(key, pageNumber, 50)
}
