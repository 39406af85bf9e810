/*
 * Immutable value holder for API client settings: boot hosts, a logging flag, an enableEncV2 flag,
 * an ApiValidator, a sidGetter, an onApiFail callback, Retrofit and timeout settings, and an
 * optional customQueryHandler. equals, hashCode and toString cover every field in the manner of a
 * Kotlin data class. The nested Builder holds mutable counterparts, with defaults of an empty host
 * list, both flags false and ApiValidator.DEFAULT.
 */
package config;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.api.ApiValidator;
import app.api.QueryBuilder;

import kotlin.jvm.functions.Function2;

import pub.fury.meta.Failure;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {
    public final boolean apiLogEnable;
    public final List<String> bootHosts;
    /**
     * customQueryHandler may be null; hashCode maps null to 0, while every other object field is
     * dereferenced directly.
     */
    public final Function1<QueryBuilder, Unit> customQueryHandler;
    public final boolean enableEncV2;
    /**
     * Has the shape of a compiled Kotlin suspend function that takes a Failure and returns Unit;
     * the Continuation is the implicit last parameter.
     */
    public final Function2<Failure, Continuation<? super Unit>, Object> onApiFail;
    /**
     * Has the shape of a compiled Kotlin suspend function with no parameters that returns a
     * String.
     */
    public final Function1<Continuation<? super String>, Object> sidGetter;
    public final RetrofitConfig retrofit;
    public final TimeoutConfig timeout;
    public final ApiValidator validator;

    public static final class Builder {
        public Function1<? super Continuation<? super String>, ? extends Object> sidGetter;
        public Function2<? super Failure, ? super Continuation<? super Unit>, ? extends Object> onApiFail;
        public Function1<? super QueryBuilder, Unit> customQueryHandler;
        /**
         * Declared as a raw ArrayList, so any element type can be added, while ApiConfig reads the
         * hosts as List<String>.
         */
        public final ArrayList bootHosts = new ArrayList<>();
        public boolean apiLogEnable;
        public boolean enableEncV2;
        public ApiValidator validator = ApiValidator.DEFAULT;
    }

    /**
     * The constructor stores the given ArrayList as is, so later changes the caller makes to that
     * list show through bootHosts.
     */
    public ApiConfig(ArrayList bootHosts, boolean apiLogEnable, boolean enableEncV2, ApiValidator validator, Function1 sidGetter, Function2 onApiFail, RetrofitConfig retrofit, TimeoutConfig timeout, Function1 customQueryHandler) {
        this.bootHosts = bootHosts;
        this.apiLogEnable = apiLogEnable;
        this.enableEncV2 = enableEncV2;
        this.validator = validator;
        this.sidGetter = sidGetter;
        this.onApiFail = onApiFail;
        this.retrofit = retrofit;
        this.timeout = timeout;
        this.customQueryHandler = customQueryHandler;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiConfig) {
                ApiConfig apiConfig = (ApiConfig) obj;
                // Function fields are compared with areEqual, which falls back to equals; lambdas
                // without their own equals compare by identity, so two configs built from separate
                // but identical lambdas are unequal.
                return Intrinsics.areEqual(this.bootHosts, apiConfig.bootHosts) && this.apiLogEnable == apiConfig.apiLogEnable && this.enableEncV2 == apiConfig.enableEncV2 && Intrinsics.areEqual(this.validator, apiConfig.validator) && Intrinsics.areEqual(this.sidGetter, apiConfig.sidGetter) && Intrinsics.areEqual(this.onApiFail, apiConfig.onApiFail) && Intrinsics.areEqual(this.retrofit, apiConfig.retrofit) && Intrinsics.areEqual(this.timeout, apiConfig.timeout) && Intrinsics.areEqual(this.customQueryHandler, apiConfig.customQueryHandler);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, with int
        // overflow wrapping silently; the last field is added without the final multiplication.
        int result = this.bootHosts.hashCode() * 31;
        result = (result + (this.apiLogEnable ? 1 : 0)) * 31;
        result = (result + (this.enableEncV2 ? 1 : 0)) * 31;
        result = (this.validator.hashCode() + result) * 31;
        result = (this.sidGetter.hashCode() + result) * 31;
        result = (this.onApiFail.hashCode() + result) * 31;
        result = (this.retrofit.hashCode() + result) * 31;
        result = (this.timeout.hashCode() + result) * 31;
        Function1<QueryBuilder, Unit> customQueryHandler = this.customQueryHandler;
        // A null customQueryHandler contributes 0, which keeps hashCode consistent with areEqual
        // treating two nulls as equal.
        return result + (customQueryHandler != null ? customQueryHandler.hashCode() : 0);
    }

    public final String toString() {
        return "ApiConfig(bootHosts=" + this.bootHosts + ", apiLogEnable=" + this.apiLogEnable + ", enableEncV2=" + this.enableEncV2 + ", validator=" + this.validator + ", sidGetter=" + this.sidGetter + ", onApiFail=" + this.onApiFail + ", retrofit=" + this.retrofit + ", timeout=" + this.timeout + ", customQueryHandler=" + this.customQueryHandler + ")";
    }
}
