/*
 * Shows one property row, an icon with a title and a content text, by inflating its layout into
 * itself when constructed. setup fills all three from a UserProperty, using the same lookups as
 * the two text setters.
 */
package cn.jalvatra.android.features.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.auth.R;

import app.userdetail.UserProperty;

import location.AppUtilsKt;

public final class UserInfoPropertyView extends FrameLayout {
    /**
     * The two-argument constructor lets the view be inflated from XML; the child views exist only
     * after the inflation below.
     */
    public UserInfoPropertyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // Inflates the row layout and attaches it to this view
        AppUtilsKt.inflateAttached(2131558845, from, this);
    }

    /**
     * Each setter looks its child up again on every call and does nothing if the inflated layout
     * lacks that id.
     */
    public final void setContent(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (TextView) findViewById(R.id.content);
        if (textView != null) {
            textView.setText(value);
        }
    }

    public final void setTitle(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        TextView textView = (TextView) findViewById(R.id.title);
        if (textView != null) {
            textView.setText(name);
        }
    }

    public final void setup(UserProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        if (imageView != null) {
            // The icon is set from a resource id, so property.icon must name a drawable resource.
            imageView.setImageResource(property.icon);
        }
        setTitle(property.name);
        setContent(property.value);
    }
}
