package app.party

/**
 * The switch listener ProfileEditPage sets on its friend-condition switch (`CheckedChangeListener(page, 1)`):
 * the one PermissionSwitchListener shared with the party session page (type 0 is the party page,
 * any other value the profile editor).
 */
typealias CheckedChangeListener = PermissionSwitchListener
