/*
 * Declares three lifecycle hooks an implementer supplies: prepare, destroy and stop.
 */
package app.compat;

public interface ActivityCallbacks {

    void onPrepare();

    void onDestroy();

    void onStop();
}
