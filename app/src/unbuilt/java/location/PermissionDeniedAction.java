package location;

public final class PermissionDeniedAction extends bd.l_2 implements ad.a_2 {
    public final int mode;
    public final PermissionManager.PermissionCallback callback;
    public final PermissionManager.PermissionRequest request;

    public PermissionDeniedAction(int mode, PermissionManager.PermissionCallback callback, PermissionManager.PermissionRequest request) {
        super(0);
        this.mode = mode;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object C() {
        if (this.mode == 2) {
            PermissionManager.PermissionCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(request.permissions, false);
            }
        }
        return pc.m_2.a;
    }
}
