package app.profile.ui

import cn.jalvatra.android.api.profile.Hobby

/**
 * A hobby of the editable interest list (TitanProfileResp.interestListForEdit) as the hobby editor
 * reads it: its [title] is the hobby's name and its [items] are the tags offered under it, which the
 * "editOneProperty" page lists for picking.
 */
val Hobby.title: String?
    get() = name

/** The tags offered under this hobby, one [HobbyOption] each (none when the hobby has no tags). */
val Hobby.items: List<HobbyOption>?
    get() = tags?.map { HobbyOption(it) }

/** One tag offered under a hobby: [name] is the tag, [text] the same tag as the picker shows it. */
data class HobbyOption(val name: String) {
    val text: String
        get() = name
}
