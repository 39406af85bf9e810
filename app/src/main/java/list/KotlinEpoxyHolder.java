package list;

import app.list.EpoxyViewHolder;
import app.list.FindViewByIdLambda;

import kotlin.reflect.KProperty;

/**
 * The lazy view-delegate holder base under the name the minetia holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are app.list.EpoxyViewHolder's.
 */
public abstract class KotlinEpoxyHolder extends EpoxyViewHolder {

    /** Returns a delegate that finds viewId in the bound item view on first read. */
    public static ViewBindingProperty viewById(int viewId) {
        return new ViewBindingProperty<>(new FindViewByIdLambda(viewId));
    }

    /** The lazy view delegate, with a(thisRef, property) as the minetia models read it. */
    public static class ViewBindingProperty<V> extends EpoxyViewHolder.ViewBindingProperty<V> {
        public ViewBindingProperty(FindViewByIdLambda findViewById) {
            super(findViewById);
        }

        /** getValue: looks the view up on the first read, then returns the cached view. */
        public final Object a(Object thisRef, KProperty property) {
            return getValue(thisRef, property);
        }
    }
}
