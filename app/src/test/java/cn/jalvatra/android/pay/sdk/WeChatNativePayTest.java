package cn.jalvatra.android.pay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.cache.CacheRegistry;
import app.config.ConfigManager;
import app.pay.vip.BuyVipTest;
import app.payment.OrderQueryModal;
import app.result.Result;
import app.wxpay.WxApi;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ShopConf;
import cn.jalvatra.android.config.ThirdPlatform;
import pub.fury.blast.error.CancelFailure;
import testsupport.FormServer;
import testsupport.PaySdkRunner;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * WeChat native pay (L3): the VIP sheet's WeChat button orders the plan with channel wxpay (shop/make_order), takes the
 * order's WeChat checkout (shop/wxpay_checkout) and hands its prepay id to the WeChat OpenSDK; WeChat's answer
 * "cancelled", delivered at <package>.wxapi.WXPayEntryActivity, ends the purchase unpaid: the gate stays closed and no
 * order query opens.
 */
@RunWith(PaySdkRunner.class)
public class WeChatNativePayTest {

    @Test
    public void theCheckoutGoesToWeChatAndItsCancelLeavesTheGateClosed() throws Exception {
        List<java.net.URI> outside = PaySdkRunner.refuseOutsideHosts();
        app.route.LoginStore.getLoginStore().putString("sid", "sid-7");
        ConfigManager.INSTANCE.setShopConf(new Gson().fromJson("{\"payments\":[{\"code\":\"wxpay\",\"name\":\"WeChat\"}],"
                + "\"products\":{\"vip_categories\":[{\"sn\":\"vip_30\",\"title\":\"1 month\",\"amount\":30,\"price_text\":\"30 yuan\","
                + "\"selected\":true}]}}", ShopConf.class));
        ConfigManager.INSTANCE.setThirdPlatform(new Gson().fromJson("{\"we_chat\":{\"app_id\":\"wx0123456789abcdef\"}}", ThirdPlatform.class));
        pay.PayConfig.INSTANCE.setResultHandler(main.PayResultHandler.INSTANCE);
        try (FormServer server = new FormServer()) {
            server.answer("shop/make_order", "{\"result\":1,\"code\":0,\"data\":{\"order_id\":\"9003\",\"amount\":\"30\"}}")
                    .answer("shop/wxpay_checkout", "{\"result\":1,\"code\":0,\"data\":{\"app_id\":\"wx0123456789abcdef\","
                            + "\"mch_id\":\"1900000109\",\"prepay_id\":\"wx2014102720093955\",\"nonce_str\":\"5K8264ILTKCH16CQ\","
                            + "\"timestamp\":\"1414561699\",\"sign\":\"C380BEC2BFD727A4\"}}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            // MainActivity registers the native channel with itself as host
            CacheRegistry.register("wxpay", new WeChatNativePay.PayFactory(host));
            // the sheet closes onto the page below it (the list page in the app; here the loading overlay)
            List<Object> reports = new CopyOnWriteArrayList<>();
            View weChatButton = BuyVipTest.openVipSheet(host, reports).requireView().findViewById(R.id.wechatPay);
            assertEquals(View.VISIBLE, weChatButton.getVisibility());
            weChatButton.performClick();

            // the checkout's prepay id is the transaction handed to WeChat
            assertTrue(FormServer.await(() -> "wx2014102720093955".equals(WxApi.pendingData.get())));
            String order = server.lastForm("shop/make_order");
            assertTrue(order, order.contains("product_sn=vip_30") && order.contains("payment_method=wxpay")
                    && order.contains("scene=WHO_LIKE_ME"));
            assertEquals("sid=sid-7&order_sn=9003", server.lastForm("shop/wxpay_checkout"));
            FormServer.idleFor(200);
            assertTrue("nothing is granted while WeChat has the order", reports.isEmpty());

            // WeChat answers the pay request at <package>.wxapi.WXPayEntryActivity: the user cancelled
            ActivityInfo entry = host.getPackageManager().getActivityInfo(
                    new ComponentName(host.getPackageName(), host.getPackageName() + ".wxapi.WXPayEntryActivity"), 0);
            IWXAPIEventHandler handler = (IWXAPIEventHandler) Robolectric.buildActivity(
                    Class.forName(entry.targetActivity).asSubclass(android.app.Activity.class)).create().get();
            PayResp cancelled = new PayResp();
            cancelled.errCode = -2;
            cancelled.prepayId = "wx2014102720093955";
            handler.onResp(cancelled);

            assertTrue(FormServer.await(() -> !reports.isEmpty()));
            assertTrue(reports.get(0) instanceof Result.Error);
            assertTrue(((Result.Error<?>) reports.get(0)).getError() instanceof CancelFailure);
            assertNull(host.find(OrderQueryModal.class));
            assertNull(WxApi.payCallback);
            assertTrue(outside.toString(), outside.isEmpty());
        } finally {
            java.net.ProxySelector.setDefault(null);
        }
    }
}
