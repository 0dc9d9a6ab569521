/*
 * Pays an order from the two web page screens through their JavaScript bridge. Static flags switch
 * the WeChat and Alipay libraries between paid and unpaid answers. unpaidOrder copies an existing
 * order, gives it new order and pay numbers and status 10, and appends it to the live server data.
 * h5Pay makes the bridge call the page script would make, and payByWechat completes the WeChat
 * round trip through WXPayEntryActivity. Each flag is set just before a call and reset after its
 * wait, so unpaid attempts and later tests see the unpaid default.
 */
package com.obsavo.mobiledoctor.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.activitys.WebviewActivity;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The H5 pages' h5Pay bridge call pays an order through WeChat or Alipay; only a paid answer pays it. */
@RunWith(RobolectricTestRunner.class)
public class H5PayTest extends ExpertTestSupport {

    /** A fresh unpaid order of user 10001, as an H5 page's own booking leaves it. */
    private JSONObject unpaidOrder(String number) {
        // Signing in first makes user 10001 the current user when the page pays the order.
        signIn();
        // The copy goes through JSON text, so the new order is a separate object and the third
        // stored order stays unchanged; the orders array needs at least three entries.
        JSONObject order = (JSONObject) JSON.parse(server.data().getJSONArray("orders").getJSONObject(2).toJSONString());
        order.put("OrderNumber", number);
        // The bridge pays by pay number, so this must differ from other orders' pay numbers just
        // as the order number does.
        order.put("PayNumber", "P" + number);
        order.put("Status", 10);
        server.data().getJSONArray("orders").add(order);
        return order;
    }

    /** What the page's script does: nativeInterface.dispatchEvent("h5Pay", {payNumber, type}). */
    private static void h5Pay(Activity page, String payNumber, int type) throws ReflectiveOperationException {
        WebView web = page.findViewById(R.id.web_view);
        // Fires the page-started callback with the last loaded URL, as a real load would, before
        // the bridge is fetched.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        Object bridge = shadowOf(web).getJavascriptInterface("nativeInterface");
        Method dispatch = bridge.getClass().getMethod("dispatchEvent", String.class, String.class);
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        dispatch.setAccessible(true);
        // Type 0 takes the WeChat path and type 1 the Alipay path, as the tests below show; the
        // argument is an object literal with unquoted keys.
        dispatch.invoke(bridge, "h5Pay", "{payNumber:'" + payNumber + "',type:" + type + "}");
        // Idling the main looper runs any work the bridge posted to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat answers the payment; unpaid it leaves the order, paid it pays it. */
    private void payByWechat(Activity page, JSONObject order, boolean paid) throws ReflectiveOperationException {
        WXAPIFactory.setPaid(paid);
        h5Pay(page, order.getString("PayNumber"), 0);
        // WeChat's answer arrives as a started WXPayEntryActivity, which is built below to deliver
        // it.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        WXAPIFactory.setPaid(false);
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // Only a paid answer moves the order from 10 to 20.
        assertEquals(paid ? 20 : 10, order.getIntValue("Status"));
    }

    @Test
    public void h5WebPagePaysByWechatAndAlipay() throws Exception {
        JSONObject order = unpaidOrder("H5P0001");
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class,
                new Intent(app, H5WebActivity.class).putExtra(H5WebActivity.EXTRA_URL, "https://h5.app.example/pay")).setup().get();
        payByWechat(page, order, false);
        h5Pay(page, order.getString("PayNumber"), 1);
        // An unpaid Alipay answer must show the cancel toast and keep the page open.
        await(() -> page.getString(R.string.cancel_pay_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals(10, order.getIntValue("Status"));

        PayTask.setPaid(true);
        h5Pay(page, order.getString("PayNumber"), 1);
        // A paid Alipay answer finishes the page, and the wait depends on that.
        await(page::isFinishing);
        PayTask.setPaid(false);
        assertEquals(20, order.getIntValue("Status"));
    }

    @Test
    public void bannerWebPagePaysByAlipayAndWechat() throws Exception {
        JSONObject order = unpaidOrder("H5P0002");
        // The banner screen takes its address from the bean's Url field, parsed here from a JSON
        // literal.
        BannerBean banner = new Gson().fromJson("{Url:'https://h5.app.example/pay'}", BannerBean.class);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app, WebviewActivity.class).putExtra("eventArgumentEntity", banner)).setup().get();
        h5Pay(page, order.getString("PayNumber"), 1);
        await(() -> page.getString(R.string.cancel_pay_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals(10, order.getIntValue("Status"));
        // Ends with a paid WeChat answer after the unpaid Alipay one, the reverse of the test
        // above.
        payByWechat(page, order, true);
    }
}
