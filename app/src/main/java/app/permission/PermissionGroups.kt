package app.permission

import app.ui2.PermissionMapper

/** The permission names of a group code (1 images, 2 video, 3 camera, 4 location, 5 microphone). */
object PermissionGroups {
    @JvmStatic
    fun of(group: Int): List<String> = PermissionMapper.permissionsFor(group) as List<String>
}
