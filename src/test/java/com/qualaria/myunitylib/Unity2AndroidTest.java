/*
 * Exercises Unity2Android inside Robolectric, with the stub SDKs writing each outgoing call to
 * Logcat. Each test calls the plugin, then compares what one log tag collected against the exact
 * text that the call should produce. Messages that Unity would receive come in under "Unity",
 * payment orders under "PayUtil", and ad attribution calls under "PAP". The OAID test also depends
 * on call order: GetOAID, then InitMdidSdk, then GetOAID again.
 */
package com.qualaria.myunitylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * plugin that has default settings.
     */
    private final Unity2Android plugin = new Unity2Android();

    @Before
    public void setUp() {
        // A real Activity, built and taken through setup, is put where Unity keeps its current
        // Activity, so plugin calls that read it find one.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String log(String tag) {
        // Joins the message text of the entries under one tag, in logging order, with newlines.
        // Two entries "A" and "B" give "A\nB"; no entries give "".
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void callLoginStartAndJavaLogReachUnity() {
        assertTrue(plugin.CallLoginStart());
        plugin.JavaLog("hello");
        // Both lines are expected in the order the calls were made.
        assertEquals("ShanYanSDKGameObject.FromAndroid: shanyan  android CallLoginStart susscee\n"
                + "SceneMain.JavaLog: hello", log("Unity"));
    }

    @Test
    public void sandPayWechatHandsTheOrderToWxpay() {
        // The returned text joins "success" with the app id, notify URL, amount and IP, in that
        // order.
        assertEquals("success-wx1-http://n-1.00-10.0.0.1", plugin.sandPay_wechat("wx1", "http://n", "http://r",
                "10.0.0.1", "1.00", "B1", "20261212", "Coins", "1", "http://d"));
        // Without InitSet, the order carries the placeholder agent id and key. The stub's map
        // keeps insertion order, so this string also fixes the order of the setter calls.
        assertEquals("Wxpay {path_url=pages/zf/index?, app_id=wx1, notifyUrl=http://n, "
                + "user_name=YOUR_MINI_PROGRAM_USER_NAME, return_url=http://r, user_ip=10.0.0.1, "
                + "inputMiniProgramType=1, pay_amt=1.00, agent_bill_id=B1, agent_id=YOUR_AGENT_ID, "
                + "agent_bill_time=20261212, goods_name=Coins, agent_key=YOUR_WX_AGENT_KEY, downloadUrl=http://d}",
                log("PayUtil"));
    }

    @Test
    public void sandPayAlipayHandsTheOrderToAlipay() {
        // Same pattern as the WeChat test, without an app id.
        assertEquals("success-http://n-2.00-10.0.0.1", plugin.sandPay_alipay("http://n", "http://r", "10.0.0.1",
                "2.00", "B2", "20261212", "Gems", "http://d"));
        assertEquals("Alipay {notifyUrl=http://n, return_url=http://r, user_ip=10.0.0.1, pay_amt=2.00, "
                + "agent_bill_id=B2, agent_id=YOUR_AGENT_ID, agent_bill_time=20261212, goods_name=Gems, "
                + "scheme=sandcashier1://hmpay1, agent_key=YOUR_ALIPAY_AGENT_KEY, downloadUrl=http://d}",
                log("PayUtil"));
    }

    @Test
    public void initSetSetsThePaySettingsThatTheOrdersCarry() {
        assertTrue(plugin.InitSet("agentID", "A-77"));
        assertTrue(plugin.InitSet("wxAgentKey", "WXK"));
        assertTrue(plugin.InitSet("alipayAgentKey", "ALK"));
        assertTrue(plugin.InitSet("isOpenAuth", "Z9"));
        plugin.sandPay_wechat("wx1", "n", "r", "ip", "1", "B1", "t", "g", "1", "d");
        plugin.sandPay_alipay("n", "r", "ip", "1", "B2", "t", "g", "d");
        String orders = log("PayUtil");
        // The agent id applies to both orders, but each key reaches only its own channel. Wxpay
        // comes first because it was called first.
        assertTrue(orders, orders.startsWith("Wxpay {") && orders.contains("agent_id=A-77, agent_bill_time=t, "
                + "goods_name=g, agent_key=WXK,"));
        assertTrue(orders, orders.contains("Alipay {") && orders.endsWith("agent_id=A-77, agent_bill_time=t, "
                + "goods_name=g, scheme=sandcashier1://hmpay1, agent_key=ALK, downloadUrl=d}"));
        assertTrue(orders, !orders.contains("Z9"));
    }

    @Test
    public void ebankPayWechatSendsTheRequestThroughTheWeChatSdkAndReportsItsFailure() {
        // WeChat is not installed here, so the SDK refuses the request.
        assertEquals("fail-ebank-wx1", plugin.ebankPay_wechat("wx1", "gh_1", "pages/a", "1"));
        // The WeChat SDK logs under its own tag, which shows that the request reached sendReq. The
        // plugin then reports "fail-ebank-" plus the app id.
        assertTrue(log("MicroMsg.SDK.WXApiImplV10").contains("sendReq failed"));
    }

    @Test
    public void papCallsReachThePapSdkAndABadUidThrows() {
        assertTrue(plugin.PAPInit("C1", "K1"));
        assertTrue(plugin.PAPEventRegister("42"));
        assertEquals("init C1 K1\nonEventRegister 42 true", log("PAP"));
        // The uid is parsed as an int, and the parse failure comes out of the call uncaught.
        assertThrows(NumberFormatException.class, () -> plugin.PAPEventRegister("x"));
    }

    @Test
    public void initMdidSdkPushesTheOaidThatGetOaidThenReturns() {
        // Before InitMdidSdk runs, GetOAID gives this fixed default.
        assertEquals("oaid1234567890", plugin.GetOAID());
        assertEquals("获取OAID：获取成功", plugin.InitMdidSdk());
        String oaid = plugin.GetOAID();
        // The stub hands back a random UUID, so the test compares against whatever GetOAID now
        // returns rather than a fixed value.
        assertNotEquals("oaid1234567890", oaid);
        assertEquals("SceneMain.JavaLog: OnSupport\nSceneMain.SetOAID: " + oaid, log("Unity"));
    }
}
