package app.profile.ui

import app.navigation.ModalRouter
import app.navigation.NavigationHost

/**
 * The video-background row's step once the auth check passes, as the row's debounced listener
 * builds it without a page: opens "editVideoBg" on the modal host, as [VideoBgUpdateTask] does.
 */
fun VideoBgUpdateTask(): suspend () -> Unit = {
    NavigationHost.RequestClientCompanion.navigate(ModalRouter.getHost(), "editVideoBg", null, null, 14)
}
