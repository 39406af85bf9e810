/*
 * Fetches a page and replaces the current records with it.
 */
package app.callrecord

internal suspend fun CallRecordViewModel.refresh() {
    doRealRefresh(true)
}
