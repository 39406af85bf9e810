package app.dialog

import app.navigation.NavigationHost

/** Opens the report page (route "report", ReportUserFragment) for the user [userId]. */
fun NavigationHost.reportUser(nickname: String, userId: Long) =
    pushRoute("report", mapOf("nickname" to nickname, "userId" to userId))
