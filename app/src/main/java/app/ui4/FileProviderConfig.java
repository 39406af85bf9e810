package app.ui4;

/**
 * The authority of the app's FileProvider (declared in AndroidManifest.xml as the application id
 * plus ".provider"); camera captures hand their output file out through it. May be replaced, e.g.
 * by a build with another application id.
 * BlastInitTask sets it to the app's configured provider authority at start-up.
 */
public final class FileProviderConfig {

    public static String authority = "cn.jalvatra.android" + ".provider";

    private FileProviderConfig() {
    }
}
