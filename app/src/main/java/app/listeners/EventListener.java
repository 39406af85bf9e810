package app.listeners;

/**
 * The app's listener type that MultiCallback (app.notice2) answers to beside the library listener
 * interfaces it implements. The tree calls no member through this type: its events reach
 * MultiCallback through those other interfaces.
 */
public interface EventListener {
}
