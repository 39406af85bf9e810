package app.session;

import location.AppUtilsKt;

public final class CameraDeniedToastHandlerAlt extends bd.l_2 implements ad.l_2 {
    public static final CameraDeniedToastHandlerAlt instance = new CameraDeniedToastHandlerAlt();

    public CameraDeniedToastHandlerAlt() {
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
