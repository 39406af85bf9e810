/*
 * Lazy initializer for the intercept page's service name. It reads the Official config from
 * ConfigManager and returns the name of its custom service, or null when either the config or its
 * custom service is missing.
 */
package app.teenager;

import cn.jalvatra.android.config.CustomService;
import cn.jalvatra.android.config.Official;

import app.config.ConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceNameLookup extends Lambda implements Function0 {

    /**
     * Shared stateless instance; each LazyKt.lazy that uses it still keeps its own result.
     */
    public static final ServiceNameLookup INSTANCE = new ServiceNameLookup();

    public ServiceNameLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Official official = ConfigManager.INSTANCE.getOfficial();
        CustomService service = official != null ? official.getCustomService() : null;
        return service != null ? service.getName() : null;
    }
}
