/*
 * Fragment for editing a slogan. The initial text comes lazily from the "slogan" argument and is
 * put into the text field when the view is created. saveSlogan trims the field's text and hands it
 * to publishResult. Toolbar menu and navigation clicks go to MultiActionListener and
 * MultiActionClickListener. The class is left open, and getSlogan and save expose the value and
 * the save step.
 */
package app.profile.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.input.MultiActionListener;
import app.ui.base.BaseWindowFragment;
import app.userdetail.MultiActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class SloganEditPage extends BaseWindowFragment implements ViewLookup {

    public static final int DEFAULT_FLAG = 0;
    public final int layoutId = 2131558540;
    /**
     * Lazy, so the arguments are read on first use, after the fragment has been given them.
     */
    public final Lazy sloganLazy;
    public final ViewCache viewFinder = new ViewCache();

    public SloganEditPage() {
        Function0<String> initializer = new Function0<String>() {
            public final String invoke() {
                Bundle args = SloganEditPage.this.getArguments();
                if (args != null) {
                    // Gives "" when the bundle lacks the key.
                    return args.getString("slogan", "");
                }
                // Gives null when the fragment has no arguments bundle at all.
                return null;
            }
        };
        this.sloganLazy = LazyKt.lazy(initializer);
    }

    public final void saveSlogan() {
        Editable editable = ((TextInputEditText) findView(this, 2131362343)).getText();
        CharSequence trimmed;
        // Leading and trailing whitespace is trimmed, so "  hi  " publishes "hi". An empty field
        // publishes "", and a null Editable publishes null.
        publishResult(editable != null && (trimmed = kotlin.text.StringsKt.trim(editable)) != null ? trimmed.toString() : null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView(this, 2131363357)).setOnMenuItemClickListener(new MultiActionListener(6, this));
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(22, this));
        String text = (String) sloganLazy.getValue();
        // The field is filled only for a non-empty slogan. Null and "" both leave it as the layout
        // defines it.
        if (!(text == null || text.length() == 0)) {
            ((TextInputEditText) findView(this, 2131362343)).setText((String) sloganLazy.getValue());
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup receiver, int id) {
        Intrinsics.checkNotNullParameter(receiver, "owner");
        // Lookups are passed to ViewCache together with the receiver.
        return viewFinder.findView(receiver, id);
    }

    /** The slogan passed in ("" when absent), as subclasses read it. */
    public final String getSlogan() {
        // The value is computed once, on the first read of sloganLazy.
        return (String) this.sloganLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /** The toolbar's save: publishes the edited slogan (saveSlogan). */
    public final void save() {
        saveSlogan();
    }
}
