/*
 * Epoxy model for one selectable property row. bind writes the label, shows or hides the check
 * icon and sets the text colour from the selected flag. It then attaches a debounced click
 * listener that ends in onClick.
 */
package app.profile.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class PropertyItemEpoxyModel extends EpoxyModelWithHolder<PropertyItemHolder> {
    public boolean selected;

    /**
     * Starts as an empty string, so a model bound before a label is set shows a blank title.
     */
    public String label = "";

    public Function0<Unit> onClick;

    @Override
    public final void bind(PropertyItemHolder propertyItemHolder) {
        Intrinsics.checkNotNullParameter(propertyItemHolder, "holder");
        // Holder views are read through delegated properties: index 0 is the check icon, 1 is the
        // title and 2 is the item container.
        KProperty<Object>[] delegates = PropertyItemHolder.delegatedProperties;
        ((TextView) propertyItemHolder.titleTextView.getValue(propertyItemHolder, delegates[1])).setText(this.label);
        // A selected row shows the icon (0 is View.VISIBLE) in the accent colour. An unselected
        // row keeps the icon's space (4 is View.INVISIBLE) and uses the dark grey text colour.
        if (this.selected) {
            ((ImageView) propertyItemHolder.checkedIcon.getValue(propertyItemHolder, delegates[0])).setVisibility(0);
            ((TextView) propertyItemHolder.titleTextView.getValue(propertyItemHolder, delegates[1])).setTextColor(Color.parseColor("#FF3479"));
        } else {
            ((ImageView) propertyItemHolder.checkedIcon.getValue(propertyItemHolder, delegates[0])).setVisibility(4);
            ((TextView) propertyItemHolder.titleTextView.getValue(propertyItemHolder, delegates[1])).setTextColor(Color.parseColor("#333333"));
        }
        View value = (View) propertyItemHolder.itemContainerView.getValue(propertyItemHolder, delegates[2]);
        // The container lookup can return null. In that case no listener is set, and taps on the
        // row do nothing.
        if (value != null) {
            value.setOnClickListener(new PropertyClickListener(value, value, this));
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The same layout id that EmotionalQaAdapter inflates for each answer row.
        return 2131558706;
    }
}
