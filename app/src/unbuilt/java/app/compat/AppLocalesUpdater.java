/*
 * Runnable that syncs app locales with the system once on API 33 and later. It runs only while the
 * locales metadata holder service component is not enabled. It reads the app locales from the
 * first live delegate's LocaleManager, or from requestedAppLocales. If those are empty, it pushes
 * the stored locale tags to the system. It then enables the component so the step is skipped next
 * time. localesSynced is set true on every path.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;

import app.collection.IndexedIterator;

import app.compat2.BuildVersions;

import app.compat2.LocaleListCompat;

import app.compat2.LocaleListWrapper;

public final class AppLocalesUpdater implements Runnable {

    public final Context context;

    public AppLocalesUpdater(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            PackageManager pm = context.getPackageManager();
            // 1 is COMPONENT_ENABLED_STATE_ENABLED, so an already enabled component means the sync
            // was done before and everything inside is skipped.
            if (pm.getComponentEnabledSetting(componentName) != 1) {
                LocaleListCompat appLocales;
                if (BuildVersions.isAtLeastT()) {
                    // Locales of the first delegate that still has a context, else none.
                    appLocales = LocaleListCompat.EMPTY;
                    // Walks weak references to the active delegates. Cleared references and
                    // delegates without a context are skipped.
                    IndexedIterator iterator = ActivityDelegate.activeDelegates.new ElementIterator();
                    while (iterator.hasNext()) {
                        ActivityDelegate localDelegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                        if (localDelegate == null) {
                            continue;
                        }
                        Context hostContext = localDelegate.getContextForDelegate();
                        if (hostContext == null) {
                            continue;
                        }
                        Object systemService = hostContext.getSystemService("locale");
                        // If the locale service is missing, the loop still stops and appLocales
                        // stays EMPTY.
                        if (systemService != null) {
                            appLocales = new LocaleListCompat(new LocaleListWrapper(ActivityDelegate.LocaleManagerHelper.getApplicationLocales(systemService)));
                        }
                        break;
                    }
                }
                else {
                    // Uses the locales requested through the delegate, or EMPTY when none were
                    // set.
                    appLocales = ActivityDelegate.requestedAppLocales == null ? LocaleListCompat.EMPTY : ActivityDelegate.requestedAppLocales;
                }

                // Stored tags are applied only when no app locales were found. Existing system
                // locales are not overwritten.
                if (appLocales.impl.isEmpty()) {
                    String storedLocales = LocaleStorage.readLocales(context);
                    Object systemService = context.getSystemService("locale");
                    if (systemService != null) ActivityDelegate.LocaleManagerHelper.setApplicationLocales(systemService, ActivityDelegate.LocaleListHelper.forLanguageTags(storedLocales));
                }
                // Marks the component enabled with flag 1, DONT_KILL_APP, so the app keeps
                // running.
                pm.setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Set even below API 33 and when the component was already enabled.
        ActivityDelegate.localesSynced = true;
    }
}
