/*
 * Immutable top-level settings bundle that groups a provider authority string, an IdConfig, an
 * ApiConfig, ProfileActions, a PrivacyChecker, an UploadConfig and a ThemeConfig. equals, hashCode
 * and toString cover all seven fields in constructor order. The nested Builder starts with an
 * empty providerAuthority and null id and API configs.
 */
package config;

import app.boot.PrivacyChecker;
import app.boot.ProfileActions;
import app.theme.ThemeConfig;

import kotlin.jvm.internal.Intrinsics;

import upload.UploadConfig;

public final class BlastConfig {
    public final ApiConfig apiConfig;
    public final IdConfig idConfig;
    public final ProfileActions hostBoot;
    public final String providerAuthority;
    public final PrivacyChecker privacyChecker;
    public final ThemeConfig theme;
    public final UploadConfig uploadHost;

    public static final class Builder {
        public IdConfig idConfig;
        public ApiConfig apiConfig;
        public String providerAuthority = "";
    }

    /**
     * The UploadConfig argument is stored in the field uploadHost, and the ProfileActions argument
     * in hostBoot, so callers must match arguments by type and position rather than by field name.
     */
    public BlastConfig(String providerAuthority, IdConfig idConfig, ApiConfig apiConfig, ProfileActions hostBoot, PrivacyChecker privacyChecker, UploadConfig uploadConfig, ThemeConfig theme) {
        this.providerAuthority = providerAuthority;
        this.idConfig = idConfig;
        this.apiConfig = apiConfig;
        this.hostBoot = hostBoot;
        this.privacyChecker = privacyChecker;
        this.uploadHost = uploadConfig;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BlastConfig) {
                BlastConfig blastConfig = (BlastConfig) obj;
                // Nested configs are compared through their own equals, so two bundles match only
                // when each part matches field by field.
                return Intrinsics.areEqual(this.providerAuthority, blastConfig.providerAuthority) && Intrinsics.areEqual(this.idConfig, blastConfig.idConfig) && Intrinsics.areEqual(this.apiConfig, blastConfig.apiConfig) && Intrinsics.areEqual(this.hostBoot, blastConfig.hostBoot) && Intrinsics.areEqual(this.privacyChecker, blastConfig.privacyChecker) && Intrinsics.areEqual(this.uploadHost, blastConfig.uploadHost) && Intrinsics.areEqual(this.theme, blastConfig.theme);
            }
            return false;
        }
        return true;
    }

    /**
     * Every field is dereferenced here, so a null field makes hashCode throw NullPointerException,
     * while equals, which uses areEqual, accepts nulls.
     */
    public final int hashCode() {
        int hashCode = this.providerAuthority.hashCode() * 31;
        int hashCode2 = (this.idConfig.hashCode() + hashCode) * 31;
        int hashCode3 = (this.apiConfig.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.hostBoot.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.privacyChecker.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.uploadHost.hashCode() + hashCode5) * 31;
        // The theme hash is added last without a final multiplication by 31, following the usual
        // data-class fold.
        return this.theme.hashCode() + hashCode6;
    }

    public final String toString() {
        return "BlastConfig(providerAuthority=" + this.providerAuthority + ", idConfig=" + this.idConfig + ", apiConfig=" + this.apiConfig + ", hostBoot=" + this.hostBoot + ", privacyChecker=" + this.privacyChecker + ", uploadHost=" + this.uploadHost + ", theme=" + this.theme + ")";
    }
}
