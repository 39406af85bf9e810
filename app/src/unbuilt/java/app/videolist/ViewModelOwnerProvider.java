package app.videolist;

import androidx.lifecycle.y0;

import functions.Function0;

import jvm.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplied object is not a y0.
        return (y0) this.fragmentProvider.invoke();
    }
    public ViewModelOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
