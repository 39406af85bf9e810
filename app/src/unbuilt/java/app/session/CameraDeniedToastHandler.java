package app.session;

import location.AppUtilsKt;

public final class CameraDeniedToastHandler extends bd.l_2 implements ad.l_2 {
    public static final CameraDeniedToastHandler instance = new CameraDeniedToastHandler();

    public CameraDeniedToastHandler() {
        super(1);
    }

    /**
     * Shows the same camera-permission toast whatever the flag is. A null or non-Boolean argument
     * throws.
     */
    @Override
    public final Object m(Object obj) {
        ((Boolean) obj).booleanValue();
        AppUtilsKt.showToast("未能获取到相机权限", false);
        return pc.m_2.a;
    }
}
