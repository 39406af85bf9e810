package config;

import java.util.ArrayList;
import java.util.List;

import ah.c_2;
import ah.f_2;
import bd.k_2;
import app.raltetor.p_2;
import qc.q_2;
import rd.r_2;

/**
 * Holds the call adapter, network interceptor and converter lists.
 */
public final class RetrofitConfig {
    public final List<c_2.a_2> callAdapters;
    public final List<f_2.a_2> converters;
    public final List<r_2> networkInterceptors;

    /**
     * Builder lists start empty as raw ArrayLists, so element types are not checked when adding.
     */
    public static final class Builder {
        public final ArrayList callAdapters = new ArrayList<>();

        public final ArrayList networkInterceptors = new ArrayList<>();

        public final ArrayList converters = new ArrayList<>();
    }

    public RetrofitConfig() {
        // The no-argument form uses the same shared q_2.a value for all three lists.
        this(q_2.a, q_2.a, q_2.a);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetrofitConfig) {
                RetrofitConfig retrofitConfig = (RetrofitConfig) obj;
                return k_2.a(this.callAdapters, retrofitConfig.callAdapters) && k_2.a(this.networkInterceptors, retrofitConfig.networkInterceptors) && k_2.a(this.converters, retrofitConfig.converters);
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
        return p_2.b(new StringBuilder("RetrofitConfig(callAdapters=").append(this.callAdapters).append(", networkInterceptors=").append(this.networkInterceptors).append(", converters="), this.converters, ')');
    }

    /**
     * Parameter order is adapters, interceptors, converters, which differs from the field
     * declaration order. The lists are stored without copying, and the casts only change the
     * declared element type.
     */
    public RetrofitConfig(List<? extends c_2.a_2> callAdapters, List<? extends r_2> networkInterceptors, List<? extends f_2.a_2> converters) {
        this.callAdapters = (List<c_2.a_2>) callAdapters;
        this.networkInterceptors = (List<r_2>) networkInterceptors;
        this.converters = (List<f_2.a_2>) converters;
    }
}
