package popup

import alert.popups.PopUpItem

/**
 * A pop-up the playground builds for RealTimePopUpController's queue: the same thing as
 * [PopUpItem], named by its builders' words.
 */
typealias PopUp = PopUpItem

/**
 * Builds a [PopUp]: [uuid] tells queued items apart, [type] is its kind, [scene] the route that
 * shows it, [payload] that route's arguments, and [data] the action run once it has been shown.
 */
fun PopUp(
    type: String,
    uuid: String,
    scene: String,
    payload: Map<String, Any>? = null,
    data: (() -> Unit)? = null
): PopUp = PopUpItem(id = uuid, type = type, path = scene, params = payload, data = data)
