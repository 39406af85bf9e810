/*
 * Handles a chosen image path. When the debug flag is on, it logs the path under the fragment's
 * simple name, then passes the path and the fragment's activity to the view model's
 * onSelectedImage. It can run as a plain no-argument function or through the two-argument form,
 * which ignores both of its arguments.
 */
package app.gallery;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.account.ParcelListWriter;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImageSelectedAction extends Lambda implements Function0, Function2 {

    public final EditGalleryFragment owner;
    public final String imagePath;

    public ImageSelectedAction(EditGalleryFragment fragment, String imagePathInput) {
        super(0);
        this.owner = fragment;
        this.imagePath = imagePathInput;
    }

    @Override
    public final Object invoke() {
        String tag = AppUiUtils.getFragmentSimpleName(this.owner);
        boolean debugEnabled = com.google.gson.internal.g_2.b;
        String logText = "on select image path -> ";
        String imagePath = this.imagePath;
        if (debugEnabled) {
            String line = ParcelListWriter.concat(logText, imagePath);
            if (line != null) {
                Log.d(tag, line.toString());
            }
        }
        EditGalleryFragment fragment = this.owner;
        int n = EditGalleryFragment.INITIAL_CODE;
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so
        // this has to run while the fragment is still attached.
        fragment.getViewModel().onSelectedImage(fragment.requireActivity(), imagePath);
        return Unit.INSTANCE;
    }

    /** As the task TakePhotoResultAction launches: the selection runs at once and never suspends. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invoke();
    }
}
