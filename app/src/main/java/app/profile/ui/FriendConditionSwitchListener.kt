package app.profile.ui

import android.widget.CompoundButton
import scope.task.ScopeLauncher

/**
 * The friend-condition switch of [ProfileEditPage] (`CheckedChangeListener(page, 1)`): a press by
 * the user saves the new state (saveFriendCondition, which puts the switch back when the server
 * refuses). A change made from code (setChecked) leaves isPressed false and saves nothing.
 *
 * The compiled PermissionSwitchListener holds this branch (any type but 0) beside the party
 * session page's (type 0), which this version of the party page sets inline instead.
 */
class FriendConditionSwitchListener(
    private val page: ProfileEditPage,
    /** The page kind of the shared listener: 1, the profile editor. */
    val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (button.isPressed) {
            ScopeLauncher.launch(page) { page.saveFriendCondition(checked, button) }
        }
    }
}
