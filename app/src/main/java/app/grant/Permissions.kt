package app.grant

import app.permission.PermissionGroups

/** The permission groups (as request codes) under the name chat pages ask for them. */
object Permissions {
    /** The permissions of [group] (5: microphone). */
    fun group(group: Int): List<String> = PermissionGroups.of(group)
}
