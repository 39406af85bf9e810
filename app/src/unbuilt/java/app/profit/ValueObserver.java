package app.profit;

/**
 * Receives a value through c(Object) and hands it to the callback given at construction. The index
 * never changes what happens to the value.
 */
public final class ValueObserver implements androidx.lifecycle.b0_2, com.blankj.utilcode.util.d_2.b_2 {
    public final ad.l_2 callback;
    // Tells which call site created this observer; every site forwards the value to the callback.
    public final int index;

    /**
     * The index is not range-checked. Any value above 27 goes to the default branch, which does
     * the same as every numbered case.
     */
    public ValueObserver(int i, ad.l_2 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void c(Object obj) {
        // Every branch is identical: obj goes to callback.m unchanged, null included. A new index
        // therefore needs no new case. The index records only which registration made this
        // observer.
        switch (this.index) {
            case 0:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 1:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 2:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 3:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 4:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 5:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 6:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 7:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 8:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 9:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 10:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 11:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 12:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 13:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 14:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 15:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 16:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 17:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 18:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 19:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 20:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 21:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 22:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 23:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 24:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 25:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 26:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            case 27:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
            default:
                bd.k_2.f(this.callback, "$tmp0");
                this.callback.m(obj);
                return;
        }
    }
}
