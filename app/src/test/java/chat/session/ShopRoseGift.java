package chat.session;

import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ConfigManager;
import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.config.ShopConf;
import testsupport.FormServer;

/** The shop's rose for the gift tests: its image (a 1-pixel PNG) served by boot, and the shop's gift list naming it. */
public final class ShopRoseGift {
    private ShopRoseGift() {
    }

    /** Serves the rose's image at gifts/rose.png and puts the rose in the shop's gifts; returns the paths fetched. */
    public static List<String> serve(FormServer boot) {
        List<String> fetched = new CopyOnWriteArrayList<>();
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        boot.handle("gifts/rose.png", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        // the shop's gift list (config/global) names the gift's image
        String image = "http://127.0.0.1:" + boot.port() + "/gifts/rose.png";
        ConfigManager.INSTANCE.setShopConf(new ShopConf(
                Collections.singletonList(new GiftSpec("rose", "Rose", 10, null, image, null)), null, null, null));
        return fetched;
    }
}
