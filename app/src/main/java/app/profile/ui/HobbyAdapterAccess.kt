package app.profile.ui

import app.userdetail.HobbyAdapter
import cn.jalvatra.android.api.profile.Hobby

/**
 * The row tap of a [HobbyAdapter] as the profile editor sets it: a block run on the tapped hobby
 * (kept in the adapter's onHobbyClick).
 */
var HobbyAdapter.onItemClick: (Hobby.() -> Unit)?
    get() = onHobbyClick?.let { click -> { click(this) } }
    set(value) {
        onHobbyClick = value?.let { block -> { hobby: Hobby -> hobby.block() } }
    }

/** Replaces the adapter's hobbies (the caller redraws the list). */
fun HobbyAdapter.setData(list: List<Hobby>) {
    hobbies = list
}
