package notice

/**
 * A countdown handed to the broadcast list's notice block once a second (ListView.noticeBlock):
 * [remaining] more notices follow the current one.
 */
abstract class PriceSettingPage(remaining: Int) {
    open var remaining: Int = remaining
}
