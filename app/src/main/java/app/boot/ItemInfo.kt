/*
 * The host info that ProfileActions.loadItems returns on success during boot.
 */
package app.boot

interface ItemInfo {
    val code: Int
    val subtitle: String?
    val title: String?
}
