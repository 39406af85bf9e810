/*
 * Single-method callback for code that consumes an Intent handed back to it.
 */
package app.auth;

import android.content.Intent;

public interface ActivityResultHandler {

    void handleIntent(Intent intent);
}
