/*
 * Debounced click handler for the upload button of UploadVoicePage. Each tap disables the button,
 * launches UploadClickCoroutine on a new main-thread scope, and posts UploadClickReenable to
 * restore clicks after 500 ms.
 */
package app.assistant;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class UploadClickListener implements View.OnClickListener {
    public final View $this_setOnOneClickListener;
    public final View $clickedView;
    public final UploadVoicePage this$0;

    public UploadClickListener(MaterialButton view, MaterialButton view2, UploadVoicePage uploadVoicePage) {
        this.$this_setOnOneClickListener = view;
        this.$clickedView = view2;
        this.this$0 = uploadVoicePage;
    }

    @Override
    public final void onClick(View v) {
        View clickable = this.$this_setOnOneClickListener;
        // Taps that land in the 500 ms window are not handled, so one press cannot launch
        // RefreshTextSection several times.
        clickable.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UploadClickCoroutine(this.$clickedView, null, this.this$0));
        clickable.postDelayed(new UploadClickReenable(clickable), 500L);
    }
}
