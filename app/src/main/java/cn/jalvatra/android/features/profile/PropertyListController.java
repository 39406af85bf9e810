/*
 * Turns a list of PropertyItem values into one checkable row model per item, in list order, and
 * adds each row to the Epoxy controller. Each row's check-change callback looks up the
 * onItemChecked listener only when it fires, then passes it that row's item. The listener can
 * therefore be set or replaced after the models are built.
 */
package cn.jalvatra.android.features.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.profile.ui.PropertyItemEpoxyModel2;

import property.PropertyItem;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;

/**
 * 属性列表Controller
 */
public final class PropertyListController extends TypedEpoxyController<List<PropertyItem>> {

    /**
     * Nullable. While it is null, check changes are ignored.
     */
    private Function1<? super PropertyItem, Unit> onItemChecked;

    @Override
    public void buildModels(List<PropertyItem> data) {
        if (data != null) {
            // The position counter becomes each model's id, so ids follow list order rather than
            // item identity.
            int i = 0;
            for (final PropertyItem item : data) {
                PropertyItemEpoxyModel2 model = new PropertyItemEpoxyModel2();
                int j = i + 1;
                // The counter can only go negative by wrapping past Integer.MAX_VALUE items. In
                // that case the build stops with an index-overflow error.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                model.id(i);
                model.setTitle(item.title);
                model.setCheckedStatus(item.selected);
                model.setOnCheckedChange(new Function0() {
                    @Override
                    public final Object invoke() {
                        // The listener is read at click time, not at build time, so the latest one
                        // set receives the item.
                        Function1<PropertyItem, Unit> onItemChecked = PropertyListController.this.getOnItemChecked();
                        if (onItemChecked != null) {
                            onItemChecked.invoke(item);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(model);
                i = j;
            }
        }
    }

    public final Function1<PropertyItem, Unit> getOnItemChecked() {
        return (Function1<PropertyItem, Unit>) onItemChecked;
    }

    public final void setOnItemChecked(Function1<? super PropertyItem, Unit> onItemChecked) {
        this.onItemChecked = onItemChecked;
    }
}
