package app.player

/**
 * The surface render view: players draw into a SurfaceView (GSYVideoType.SUFRACE) when
 * [PlayerSettings.rendererClass] names it. A guess: the code only names the class.
 */
typealias SurfaceRenderer = android.view.SurfaceView
