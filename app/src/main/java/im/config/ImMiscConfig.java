/*
 * Immutable bundle of IM settings: a device-info provider, a foreground-service flag and the user
 * service. The user service is exposed under several names, the field account and the getters, and
 * all of them return the same instance. config wraps the provider as a Supplier that calls it on
 * each get. equals, hashCode and toString use just the three constructor values.
 */
package im.config;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ImMiscConfig {
    public final Function0<String> deviceInfoProvider;
    public final boolean enableFgService;
    public final ImUserService userService;
    /** The same service, as the message senders read it: {@code misc.account.info()}. */
    public final ImUserService account;
    /** The device info of this config, read on demand ({@code misc.config.get()}, e.g. before a recall). */
    public final Supplier<String> config;

    /** The same service, under the name CallService reads it. */
    public final ImUserService getImUserService() {
        return userService;
    }

    /** The same service, under the names the chat and party screens read it by. */
    public final ImUserService getLog() {
        return userService;
    }

    public final ImUserService getSession() {
        return userService;
    }

    public final ImUserService getUserInterface() {
        return userService;
    }

    public final ImUserService getAccess() {
        return userService;
    }

    public final ImUserService getAccount() {
        return userService;
    }

    public ImMiscConfig(Function0<String> function0, boolean enableFgService, ImUserService imUserService) {
        this.deviceInfoProvider = function0;
        this.enableFgService = enableFgService;
        this.userService = imUserService;
        this.account = imUserService;
        // The lambda reads the provider field on each call, so every config.get() runs the
        // provider again; nothing is cached.
        this.config = () -> deviceInfoProvider.invoke();
    }

    public static final class ImMiscConfigBuilder {
        public Function0<String> deviceInfoProvider;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImMiscConfig)) return false;
        ImMiscConfig imMiscConfig = (ImMiscConfig) o;
        Function0<String> function0 = this.deviceInfoProvider;
        Function0<String> otherFunction0 = imMiscConfig.deviceInfoProvider;
        // Providers are compared with their own equals, which lambda instances do not override, so
        // configs built from separate but equivalent lambdas are unequal.
        if (!Intrinsics.areEqual(function0, otherFunction0)) return false;
        if (this.enableFgService != imMiscConfig.enableFgService) return false;
        if (!Intrinsics.areEqual(this.userService, imMiscConfig.userService)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.deviceInfoProvider.hashCode();
        // Combines the three values with multiplier 31 and the flag as 1 or 0. With hashes p and u
        // and the flag set, the result is (p*31 + 1)*31 + u, wrapping on int overflow.
        int combined = ((hashCode * 31) + (this.enableFgService ? 1 : 0)) * 31;
        int userServiceHash = this.userService.hashCode();
        return combined + userServiceHash;
    }

    @Override
    public final String toString() {
        // The label reads IMMiscConfig with IM in capitals, unlike the class name.
        StringBuilder sb = new StringBuilder("IMMiscConfig(deviceInfoProvider=");
        sb.append(this.deviceInfoProvider);
        sb.append(", enableFgService=");
        sb.append(this.enableFgService);
        sb.append(", userService=");
        sb.append(this.userService);
        sb.append(')');
        return sb.toString();
    }
}
