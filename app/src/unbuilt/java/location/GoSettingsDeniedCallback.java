package location;

import java.util.List;

/**
 * Runs when the user declines the settings dialog. The result is forwarded only when strategy is
 * 2; any other value drops it.
 */
public final class GoSettingsDeniedCallback extends bd.l_2 implements ad.a_2 {

    public final int strategy;
    public final PermissionManager.PermissionCallback callback;
    public final List<String> permissions;
    public final boolean granted;

    public GoSettingsDeniedCallback(List<String> permissions, PermissionManager.PermissionCallback callback, int strategy, boolean granted) {
        super(0);

        this.strategy = strategy;
        this.callback = callback;
        this.permissions = permissions;
        this.granted = granted;
    }

    @Override
    public final Object C() {
        if (strategy == 2) {
            PermissionManager.PermissionCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(permissions, granted);
            }
        }
        return pc.m_2.a;
    }
}
