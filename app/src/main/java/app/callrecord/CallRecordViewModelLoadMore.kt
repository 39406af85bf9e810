/*
 * Fetches the next page and merges it into the existing records.
 */
package app.callrecord

internal suspend fun CallRecordViewModel.loadMore() {
    doRealRefresh(false)
}
