/*
 * Bottom sheet that offers record-voice, upload-image, camera and clear rows. When tapped, each
 * row publishes 1, 2, 3 or null through publishResult by way of its listener and coroutine. The
 * upload-image row and its bottom line show only when the show_image_selection argument is true.
 * Taps do nothing until onViewCreated has attached the listeners.
 */
package app.assistant;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.base.BaseRouterBottomSheet;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UploadMsgTypeSelectionDialog extends BaseRouterBottomSheet implements ViewLookup {
    /**
     * Set to 0, a value none of the rows publish.
     */
    public static final int NO_TYPE;
    public final int layoutId;
    /**
     * Lazy, so getArguments is first called when onViewCreated reads the flag, not in the
     * constructor; the result is then reused.
     */
    public final Lazy showImageSelection;
    /**
     * Every findView call goes through this one instance.
     */
    public final ViewCache viewFinder;

    static {
        NO_TYPE = 0;
    }

    public UploadMsgTypeSelectionDialog() {
        this.layoutId = 2131558518;
        // Reads the "show_image_selection" flag from the arguments, false when there are none
        final class ShowImageSelectionLambda extends Lambda implements Function0 {
            @Override // ad.Function0
            public final Object invoke() {
                BaseBundle arguments = UploadMsgTypeSelectionDialog.this.getArguments();
                return arguments != null ? arguments.getBoolean("show_image_selection") : false;
            }

            public ShowImageSelectionLambda() {
                super(0);
            }
        }
        this.showImageSelection = LazyKt.lazy(new ShowImageSelectionLambda());
        this.viewFinder = new ViewCache();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The camera row is optional; when the lookup returns null, no listener is set.
        RelativeLayout cameraContainer = (RelativeLayout) findView(this, 2131363410);
        if (cameraContainer != null) {
            cameraContainer.setOnClickListener(new SelectType3Listener(cameraContainer, cameraContainer, this));
        }
        RelativeLayout uploadImageContainer = (RelativeLayout) findView(this, 2131363406);
        // Unlike the other rows, the upload-image row is required: a null lookup throws before any
        // visibility is set.
        Intrinsics.checkNotNullExpressionValue(uploadImageContainer, "uploadImageContainer");
        Lazy lazy2 = this.showImageSelection;
        // 0 is View.VISIBLE and 8 is View.GONE, so the row collapses when the flag is false.
        uploadImageContainer.setVisibility(((Boolean) lazy2.getValue()).booleanValue() ? 0 : 8);
        View uploadImageBottomLine = findView(this, 2131363405);
        Intrinsics.checkNotNullExpressionValue(uploadImageBottomLine, "uploadImageBottomLine");
        // The flag is negated and the branches swapped, so the line is GONE exactly when the row
        // is, keeping the two in step.
        uploadImageBottomLine.setVisibility(((Boolean) lazy2.getValue()).booleanValue() ^ true ? 8 : 0);
        RelativeLayout uploadImageContainer2 = (RelativeLayout) findView(this, 2131363406);
        if (uploadImageContainer2 != null) {
            uploadImageContainer2.setOnClickListener(new SelectType2Listener(uploadImageContainer2, uploadImageContainer2, this));
        }
        LinearLayout recordVoiceContainer = (LinearLayout) findView(this, 2131363408);
        if (recordVoiceContainer != null) {
            recordVoiceContainer.setOnClickListener(new SelectType1Listener(recordVoiceContainer, recordVoiceContainer, this));
        }
        LinearLayout clearTypeContainer = (LinearLayout) findView(this, 2131362115);
        if (clearTypeContainer != null) {
            clearTypeContainer.setOnClickListener(new ClearTypeListener(clearTypeContainer, clearTypeContainer, this));
        }
    }

    @Override // app.view2.ViewLookup
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return (T) this.viewFinder.findView(viewLookup, i);
    }
}
