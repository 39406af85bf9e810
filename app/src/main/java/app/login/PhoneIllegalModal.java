/*
 * Dialog with two controls, a button and an image, and tapping either one closes it through
 * ModalRouter. The constructor fixes the theme resource and creates a ViewCache. onViewCreated
 * then looks up both controls by id through findView, which delegates to that cache, and attaches
 * a debouncing listener to each control it finds. A control that is not found is left without a
 * listener.
 */
package app.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

public final class PhoneIllegalModal extends BaseRouterDialog implements ViewLookup {

    public PhoneIllegalModal() {
        super();
        // Returned by getThemeResId, so the theme is fixed when the dialog is constructed.
        this.styleResId = 2131951650;
        this.viewInjector = new ViewCache();
    }

    @Override
    public final int getLayoutResId() {
        return 2131558493;
    }


    @Override
    public final int getThemeResId() {
        return this.styleResId;
    }

    public final ViewCache viewInjector;
    public final int styleResId;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialButton button = findView(this, 2131362885);

        if(button != null)
            button.setOnClickListener(new ButtonClickListener(button, button, this));
        ImageView imageView = findView(this, 2131362175);

        if(imageView != null)
            imageView.setOnClickListener(
                    new ImageClickListener(imageView, imageView, this));

    }
    @Override
    public final <T extends View> T findView(ViewLookup modal, int id) {
        return this.viewInjector.findView(modal, id);
    }

    public static final int DEFAULT_FLAG = 0;

}
