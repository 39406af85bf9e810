/*
 * Initialises the AndroidUtilCode library with this application as soon as the process starts.
 */
package app.ui3;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
    }
}
