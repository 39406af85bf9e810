package analytics

/**
 * Where a gift panel was opened, tracked by name with the gift events ("type"): from a user's
 * detail page or from a chat session. The route passes it as the panel_type string.
 */
enum class TrackType {
    UserDetail,
    Session,
}
