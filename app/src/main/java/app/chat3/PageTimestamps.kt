package app.chat3

/**
 * The page's [GeneralSessionPanelPage.getTimestamp] (its session id: the key of its unread count
 * and of its recordings' folder), in the property form some pages read it by.
 */
val GeneralSessionPanelPage<*>.timestamp: Long
    get() = getTimestamp()
