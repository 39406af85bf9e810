/*
 * Value holder for three lists used to build a Retrofit client: call adapter factories, OkHttp
 * network interceptors and converter factories. The no-argument constructor supplies empty lists,
 * and equals, hashCode and toString cover all three lists. The nested Builder exposes three
 * mutable ArrayLists to fill.
 */
package config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import okhttp3.Interceptor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitConfig {
    public final List<CallAdapter.Factory> callAdapters;
    public final List<Converter.Factory> converters;
    public final List<Interceptor> networkInterceptors;

    public static final class Builder {
        public final ArrayList<CallAdapter.Factory> callAdapters = new ArrayList<>();

        public final ArrayList<Interceptor> networkInterceptors = new ArrayList<>();

        public final ArrayList<Converter.Factory> converters = new ArrayList<>();
    }

    public RetrofitConfig() {
        // Arguments go in the order callAdapters, networkInterceptors, converters, the same order
        // used by equals and hashCode.
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetrofitConfig) {
                RetrofitConfig retrofitConfig = (RetrofitConfig) obj;
                // List equality is element by element and depends on order, so the same factories
                // in a different order make two configs unequal.
                return Intrinsics.areEqual(this.callAdapters, retrofitConfig.callAdapters) && Intrinsics.areEqual(this.networkInterceptors, retrofitConfig.networkInterceptors) && Intrinsics.areEqual(this.converters, retrofitConfig.converters);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.callAdapters.hashCode() * 31;
        int hashCode2 = (this.networkInterceptors.hashCode() + hashCode) * 31;
        return this.converters.hashCode() + hashCode2;
    }

    public final String toString() {
        return new StringBuilder("RetrofitConfig(callAdapters=").append(this.callAdapters).append(", networkInterceptors=").append(this.networkInterceptors).append(", converters=").append(this.converters).append(')').toString();
    }

    /**
     * The lists are stored without copying, and the unchecked casts only narrow the wildcard
     * types, so a caller that keeps a mutable list can change this config afterwards.
     */
    public RetrofitConfig(List<? extends CallAdapter.Factory> callAdapters, List<? extends Interceptor> networkInterceptors, List<? extends Converter.Factory> converters) {
        this.callAdapters = (List<CallAdapter.Factory>) callAdapters;
        this.networkInterceptors = (List<Interceptor>) networkInterceptors;
        this.converters = (List<Converter.Factory>) converters;
    }
}
