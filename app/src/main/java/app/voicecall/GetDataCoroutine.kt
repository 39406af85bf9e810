/*
 * Fetches one page of match-index results filtered by keyword and filter.
 */
package app.voicecall

import app.theme.ThemeApi

suspend fun getData(userKey: String, page: Int, keyword: String, filter: String) =
        ThemeApi.api().getMatchIndex(userKey, page, keyword, filter)
