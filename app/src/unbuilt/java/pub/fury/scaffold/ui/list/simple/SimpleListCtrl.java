/*
 * Epoxy controller that hands each data set to a pluggable builder callback instead of building
 * models in a subclass. buildModels wraps the data with this controller in a Context and invokes
 * the current builder, which adds the models. When no builder is set, no models are built. The
 * builder can be given at construction or swapped later through builder().
 */
package pub.fury.scaffold.ui.list.simple;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListCtrl<Data> extends TypedEpoxyController<Data> {
    /**
     * Null until set, and read on each buildModels call, so a replacement takes effect from the
     * next build.
     */
    private Function1<? super Context<Data>, Unit> builder;

    /**
     * Value that pairs the controller with the data being built, and is compared and hashed on
     * both fields.
     */
    public static final class Context<Data> {

        public final SimpleListCtrl<Data> controller;

        public final Data data;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Context)) {
                return false;
            }
            Context other = (Context) obj;
            if (!Intrinsics.areEqual(this.controller, other.controller)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.controller.hashCode() * 31;
            Data data = this.data;
            return hashCode + (data == null ? 0 : data.hashCode());
        }

        public final String toString() {
            return "Context(controller=" + this.controller + ", data=" + this.data + ")";
        }

        public Context(SimpleListCtrl<Data> controller, Data data) {
            Intrinsics.f(controller, "controller");
            this.controller = controller;
            this.data = data;
        }
    }

    public SimpleListCtrl() {
        this((Function1) null, 1, (DefaultConstructorMarker) null);
    }

    public final void buildModels(Data data) {
        Function1<? super Context<Data>, Unit> builder = this.builder;
        if (builder != null) {
            builder.invoke(new Context<Data>(this, data));
        }
    }

    public final void builder(Function1<? super Context<Data>, Unit> builder) {
        this.builder = builder;
    }

    /**
     * When the RecyclerView uses a LinearLayoutManager or a subclass such as GridLayoutManager,
     * its z_2 field is set to true after the superclass attach has run.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.f(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).z_2 = true;
        }
    }

    public SimpleListCtrl(Function1<? super Context<Data>, Unit> builder) {
        this.builder = builder;
    }

    /**
     * When bit 0 of mask is set, the builder argument is ignored and null is used; the no-argument
     * constructor passes mask 1.
     */
    public SimpleListCtrl(Function1 builder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : builder);
    }
}
