package app.chat3;

import ad.Function0;

import bd.Lambda;

public final class ResourceIdProvider extends Lambda implements Function0 {
    public static final ResourceIdProvider INSTANCE = new ResourceIdProvider();

    public ResourceIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Fixed resource id, boxed to Integer on return.
        return 2131363140;
    }
}
