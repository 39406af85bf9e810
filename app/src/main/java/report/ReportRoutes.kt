package report

import navigation.ModalRoutes

/** Opens the report page (route "report", ReportUserFragment) for the user [userId]. */
fun ModalRoutes.reportAction(nickname: String, userId: Long) =
    pushRoute("report", mapOf("nickname" to nickname, "userId" to userId))
