/*
 * Handles a Result carrying an image path for NewFeedFragment. A Success has its path logged at
 * debug level when g_2.b is true, and the path is then handed to an ImageUploadCoroutine in the
 * view model's scope together with the fragment's context. An Error shows a toast, and any other
 * Result does nothing.
 */
package app.feed;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import app.permission.AppUiUtils;
import app.result.Result;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class TakePhotoCallback extends Lambda<Unit> implements Function1<Result, Unit> {

    public final NewFeedFragment fragment;

    @Override
    public Unit invoke(Result result) {
        Result r = result;

        if (r instanceof Result.Success) {
            // The value is cast to String, so a Success holding anything else throws
            // ClassCastException here.
            String path = (String) ((Result.Success) r).getValue();
            NewFeedFragment f = fragment;

            String TAG = AppUiUtils.getFragmentSimpleName(f);
            if (com.google.gson.internal.g_2.b) {
                StringBuilder descKey = new StringBuilder();
                descKey.append("on select image path -> ");
                descKey.append(path);

                String msg = descKey.toString();
                if (msg != null) {
                    Log.d(TAG, msg.toString());
                }
            }

            int index = NewFeedFragment.initialIndex;
            PhotoListViewModel vm = f.getViewModel();
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // result arrives.
            Context ctx = f.requireContext();

            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageUploadCoroutine(path, vm, ctx, null));
        }
        if (r instanceof Result.Error) {
            NewFeedFragment f = fragment;
            // string resource id of the toast
            AppUiUtils.showToastFromResource(f.requireContext(), 2131886539);
        }

        return Unit.INSTANCE;
    }

    public TakePhotoCallback(NewFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
