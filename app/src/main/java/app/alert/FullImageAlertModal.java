/*
 * Modal dialog that shows one image, loaded by Glide from the "url" argument. Tapping the image
 * publishes the "path" argument through FullImageClickListener, and the close icon publishes null
 * through FullImageCloseListener.
 */
package app.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.base.BaseRouterDialog;

import cn.jalvatra.android.R;

import com.bumptech.glide.Glide;

import kotlin.Lazy;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.LazyKt;

public class FullImageAlertModal extends BaseRouterDialog implements ViewLookup {

    public final int themeResId = R.style.AppModalTheme;
    public final int layoutResId = R.layout.alert_full_image_modal;

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    public final Lazy url = LazyKt.lazy(() -> {
        // Falls back to "" when there are no arguments or no "url" key, so the value is never
        // null; path below follows the same rule.
        return (getArguments() != null && getArguments().getString("url") != null) ? getArguments().getString("url") : "";
    });

    public final Lazy path = LazyKt.lazy(() -> {
        return (getArguments() != null && getArguments().getString("path") != null) ? getArguments().getString("path") : "";
    });

    public final ViewCache viewCache = new ViewCache();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // thumbnail(0.2f) also requests the same image at a fifth of its size and shows it until
        // the full load finishes.
        Glide.with(this).load((String) url.getValue()).thumbnail(0.2f).into(((ImageView)findView(this, R.id.full_image)));
        ImageView fullImageView = (ImageView) findView(this, R.id.full_image);
        if (fullImageView != null) fullImageView.setOnClickListener(new FullImageClickListener(fullImageView, fullImageView, this));
        ImageView closeIconView = (ImageView) findView(this, R.id.close_icon);
        if (closeIconView != null) closeIconView.setOnClickListener(new FullImageCloseListener(closeIconView, closeIconView, this));
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int vId) {
        // Looks views up by the requested id through this dialog's ViewCache.
        return viewCache.findView(owner, vId);
    }
}
