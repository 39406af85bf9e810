/*
 * One-argument callback bound to a ChatSessionPage that receives a String title, or null.
 */
package chat.session;

import android.widget.TextView;

import app.permission.AppUiUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Shows a toast and puts a non-null title into the title view.
public final class TitleSetter extends Lambda implements Function1 {
    public final ChatSessionPage page;

    @Override
    public final Object invoke(Object titleObj) {
        String str = (String) titleObj;
        // A null title does nothing at all, not even the toast.
        if (str != null) {
            ChatSessionPage page2 = page;
            // The toast is shown before the title view lookup, so it appears even when that view
            // is missing.
            AppUiUtils.showToastFromResource(page2.V(), 2131886679);
            TextView textView = (TextView) page2.findView(page2, com.mobile.auth.R.id.title);
            if (textView != null) {
                textView.setText(str);
            }
        }
        return Unit.INSTANCE;
    }

    public TitleSetter(ChatSessionPage page) {
        super(1);
        this.page = page;
    }
}
