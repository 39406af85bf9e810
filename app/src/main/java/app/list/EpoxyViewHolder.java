package app.list;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.reflect.KProperty;

public abstract class EpoxyViewHolder
extends EpoxyHolder {
    /**
     * Set by bindView; property lookups fail before that.
     */
    public View view;

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter((Object)itemView, "itemView");
        this.view = itemView;
    }

    /**
     * Takes the item view, as bindView does, under the name holders and their callers use;
     * holders that keep more (ItemHolderBase) override it.
     */
    public void bind(View itemView) {
        Intrinsics.checkNotNullParameter((Object)itemView, "itemView");
        this.view = itemView;
    }

    /**
     * Returns a delegate that finds viewId in the bound item view on first read.
     */
    public static ViewBindingProperty viewById(int viewId) {
        return new ViewBindingProperty<>(new FindViewByIdLambda(viewId));
    }

    /**
     * Resolves the view lazily on first access and caches it afterwards.
     */
    /**
     * A view of the holder looked up on first read (what viewById returns), under the type name
     * some holders declare their view fields with.
     */
    public interface ViewDelegate {
        Object getValue(Object thisRef, KProperty property);
    }

    public static class ViewBindingProperty<V> implements ViewDelegate {
        public final Function2<EpoxyViewHolder, KProperty<?>, V> property;
        public Object value;

        public ViewBindingProperty(FindViewByIdLambda findViewById) {
            this.property = (Function2<EpoxyViewHolder, KProperty<?>, V>)findViewById;
            this.value = UninitializedValue.INSTANCE;
        }

        /**
         * Only the first read looks the view up. Later reads return the cached view, even after
         * bindView sets a new one.
         */
        @Override
        public final Object getValue(Object thisRef, KProperty property) {
            EpoxyViewHolder epoxyViewHolder = (EpoxyViewHolder)thisRef;
            Intrinsics.checkNotNullParameter((Object)epoxyViewHolder, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            if (Intrinsics.areEqual(this.value, UninitializedValue.INSTANCE)) {
                this.value = this.property.invoke(epoxyViewHolder, property);
            }
            return this.value;
        }

        /**
         * Marker for "not looked up yet", distinct from any resolved view.
         */
        public static final class UninitializedValue {
            public static final UninitializedValue INSTANCE;

            static {
                UninitializedValue uninitializedValue;
                INSTANCE = uninitializedValue = new UninitializedValue();
            }
        }
    }
}
