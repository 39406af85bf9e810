// Stand-in for the Aliyun number-auth SDK's AuthUIConfig (Aliyun's own AARs, not served here): the
// look of the carrier login page. Only the builder settings the app makes.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

public class AuthUIConfig {
    private final Builder builder;

    private AuthUIConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private int navColor;
        private String logoImgPath;
        private ImageView.ScaleType logoScaleType;
        private String logBtnText;
        private int logBtnTextColor;
        private String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
        private int privacyBaseColor, privacyColor;
        private int protocolLayoutGravity;
        private String sloganText;
        private int statusBarColor;
        private boolean lightColor;
        private boolean privacyState;

        public Builder setNavColor(int color) { navColor = color; return this; }
        public Builder setLogoImgPath(String path) { logoImgPath = path; return this; }
        public Builder setLogoScaleType(ImageView.ScaleType scaleType) { logoScaleType = scaleType; return this; }
        public Builder setLogBtnText(String text) { logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int color) { logBtnTextColor = color; return this; }
        public Builder setAppPrivacyOne(String name, String url) { privacyOneName = name; privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { privacyTwoName = name; privacyTwoUrl = url; return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { privacyBaseColor = baseColor; privacyColor = color; return this; }
        public Builder setProtocolLayoutGravity(int gravity) { protocolLayoutGravity = gravity; return this; }
        public Builder setSloganText(String text) { sloganText = text; return this; }
        public Builder setStatusBarColor(int color) { statusBarColor = color; return this; }
        public Builder setLightColor(boolean light) { lightColor = light; return this; }
        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }

        /**
         * The settings are only stored and nothing reads them back, so here they shape no login
         * page. The SDK builds its carrier login page from them.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
