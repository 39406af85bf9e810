package app.notice3

/** The notice list screen, under the name the link action knows it by. */
typealias NoticePage = NoticeListFragment
