package app.auth

import app.image.RoundedCornersTransform
import app.permission.PhotoCapture
import app.result.Result
import app.ui.base.BaseWindowFragment
import linkspan.StyledLinkSpan
import scope.task.CoroutineScopes
import scope.task.LaunchScope
import scope.task.QueryJob

// The call forms the auth pages write that their classes offer under other names.

/** Leaves this page: it is popped from the router with no result. */
fun BaseWindowFragment.back() = publishResult(null)

/** Starts [block] as a task of this page after [delayMillis] (see CoroutineScopes.launch). */
fun CoroutineScopes.launch(delayMillis: Long, block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.launch(this, delayMillis, block)

/** Runs the compiled lambda [action] on the main thread after [delayMillis], as a task of this page. */
fun CoroutineScopes.runDelayed(delayMillis: Long, action: Function0<*>): QueryJob =
    runDelayed(delayMillis) { action.invoke() }

/**
 * Asks for the camera permission and takes a photo; [callback] runs on the Result (the path of the
 * picture on success).
 */
fun PhotoCapture.takePhoto(callback: Result<String>.() -> Unit) = requestCameraPermission(callback)

/** The value of a success, under the name the auth pages read it by. */
val <T> Result.Success<T>.data: T
    get() = value

/** A bold link in the default link colour that runs [onClick] when tapped. */
fun StyledLinkSpan(onClick: Function0<*>): StyledLinkSpan = StyledLinkSpan(0, onClick, 3)

/** Rounds the image's corners with [radius] px, with no margin. */
fun RoundedCornersTransform(radius: Int): RoundedCornersTransform = RoundedCornersTransform(radius, 0)
