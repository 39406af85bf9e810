/*
 * Fragment that wraps its layout in a full-screen backdrop. A tap on the backdrop publishes a null
 * result through DebouncedClickListener, while taps on the content stay inside it.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dev.chrisbanes.insetter.InsetterDslKt;

import inflation.ViewInflater;

import com.blankj.utilcode.util.SizeUtils;

import viewcompat.ViewSupport;

public abstract class InflatingFragment extends BaseWindowFragment {
    public final boolean notifyOnClose;
    public View inflatedView;

    public InflatingFragment() {
        notifyOnClose = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup root,
                                   Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) ViewInflater.inflateDetached(2131558816, inflater, root);
        // InsetsApplier adds padding to the root for system insets.
        InsetterDslKt.applyInsetter(rootView, InsetsApplier.INSTANCE);

        View actualContentView = ViewInflater.inflateAttached(getLayoutId(), inflater, rootView);
        // The no-op listener makes the content consume its clicks, so only taps outside it reach
        // the root's listener.
        actualContentView.setClickable(true);
        actualContentView.setFocusable(true);
        actualContentView.setOnClickListener(new NoOpClickListener());

        // 16 dp converted to pixels for the current screen density.
        float elevation = (float) SizeUtils.dp2px(16);
        ViewSupport.Api21.setElevation(actualContentView, elevation);

        rootView.setOnClickListener(new DebouncedClickListener(rootView, rootView, this));

        this.inflatedView = actualContentView;
        return rootView;
    }

}
