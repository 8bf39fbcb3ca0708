package com.qualaria.myunitylib;

import android.app.Activity;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xunmeng.pap.action.PAPAction;
import com.xunmeng.pap.action.PAPActionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android {
    private Activity _unityActivity = null;// unity的Activity
    private boolean isOpenAuth = false;
    private String wxAgentKey = "YOUR_WX_AGENT_KEY";
    private String alipayAgentKey = "YOUR_ALIPAY_AGENT_KEY";
    private String agentID = "YOUR_AGENT_ID";
    private volatile String oaid = "oaid1234567890";

    /**
     * The activity is read once by reflection from UnityPlayer.currentActivity and then cached. If
     * the lookup fails, this returns null and tries again on the next call.
     */
    Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field activity = classtype.getDeclaredField("currentActivity");
                // The field is static, so the object passed to get is ignored.
                _unityActivity = (Activity) activity.get(classtype);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {

            }
        }
        return _unityActivity;
    }

    /**
     * Returns false when Unity cannot be reached. Callers here ignore the result, so a failed
     * message is dropped silently.
     */
    boolean callUnity(String goName, String methodName, String message) {
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
            method.invoke(classtype, goName, methodName, message);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
        return true;
    }

    /**
     * 简单调用
     */
    public boolean CallLoginStart() {
        String msg = "shanyan  android CallLoginStart susscee";
        callUnity("ShanYanSDKGameObject", "FromAndroid", msg);
        return true;
    }

    /**
     * 日志输出
     *
     * @param message 日志内容
     */
    public void JavaLog(String message) {
        callUnity("SceneMain", "JavaLog", message);
    }

    /**
     * 微信支付接口
     *
     * @param appId       微信AppID
     * @param notifyUrl   回调地址
     * @param returnUrl   返回地址
     * @param userIp      用户IP地址
     * @param payAmt      支付金额
     * @param agentBillId 业务交易号
     * @param agentBillTime 业务交易号生成时间
     * @param goodsName   商品标题
     * @param miniProgramType 小程序版本
     * @param downloadUrl apk的下载地址
     * @return 成功信息或异常信息
     */
    public String sandPay_wechat(String appId, String notifyUrl, String returnUrl, String userIp, String payAmt,
                                 String agentBillId, String agentBillTime, String goodsName, String miniProgramType, String downloadUrl) {
        // Every exception in this block, including an error from PayUtil, comes back as its
        // message text rather than being thrown. The caller has to tell failure apart from a
        // string starting with "success-".
        try {
            OrderInfo info = new OrderInfo();
            info.setPath_url("pages/zf/index?");
            info.setApp_id(appId);
            info.setNotifyUrl(notifyUrl);//平台异步回调地址。
            info.setUser_name("YOUR_MINI_PROGRAM_USER_NAME");   // 小程序原始id
            info.setReturn_url(returnUrl);//商户提交订单后，页面的跳转地址
            info.setUser_ip(userIp);//用户IP地址
            info.setInputMiniProgramType(miniProgramType);    //小程序版本
            info.setPay_amt(payAmt);
            info.setAgent_bill_id(agentBillId);
            info.setAgent_id(agentID);
            info.setAgent_bill_time(agentBillTime);
            info.setGoods_name(goodsName); //商品标题
            info.setAgent_key(wxAgentKey);
            info.setDownloadUrl(downloadUrl);//apk的下载地址
            PayUtil.Wxpay(getActivity(), info);
        } catch (Exception e) {
            return e.getMessage();
        }
        // The success string echoes some of the inputs. For example, app "a", notify "n", amount
        // "1", ip "ip" gives "success-a-n-1-ip".
        return "success-" + appId + "-" + notifyUrl + "-" +
                payAmt + "-" + userIp;
    }

    /**
     * 支付宝支付接口
     *
     * @param notifyUrl   回调地址
     * @param returnUrl   返回地址
     * @param userIp      用户IP地址
     * @param payAmt      支付金额
     * @param agentBillId 业务交易号
     * @param agentBillTime 业务交易号生成时间
     * @param goodsName   商品标题
     * @param downloadUrl apk的下载地址
     * @return 成功信息或异常信息
     */
    public String sandPay_alipay(String notifyUrl, String returnUrl, String userIp, String payAmt,
                                 String agentBillId, String agentBillTime, String goodsName, String downloadUrl) {
        try {
            OrderInfo info = new OrderInfo();
            info.setNotifyUrl(notifyUrl);//平台异步回调地址
            info.setReturn_url(returnUrl);//商户提交订单后，页面的跳转地址
            info.setUser_ip(userIp);//用户IP地址
            info.setPay_amt(payAmt);
            info.setAgent_bill_id(agentBillId);
            info.setAgent_id(agentID);
            info.setAgent_bill_time(agentBillTime);
            info.setGoods_name(goodsName); //商品标题
            // The Alipay path sets a return scheme and uses a different agent key from the WeChat
            // path, but both share the same agentID.
            info.setScheme("sandcashier1://hmpay1");
            info.setAgent_key(alipayAgentKey);
            info.setDownloadUrl(downloadUrl);//apk的下载地址
            PayUtil.Alipay(getActivity(), info);
        } catch (Exception e) {
            return e.getMessage();
        }
        return "success-" + notifyUrl + "-" +
                payAmt + "-" + userIp;
    }
    /**
     * 拉起微信小程序进行支付
     */
    public String ebankPay_wechat(String appId, String userName, String path, String miniProgramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;            // 拉起小程序页面的路径
        // Any value other than "1", including an empty string, selects the preview build. A null
        // argument throws NullPointerException.
        if (miniProgramType.equals("1"))
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        else
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 体验版
        // The request is sent without checking whether WeChat is installed. If sendReq fails, for
        // example because WeChat is missing, the result starts with "fail-" instead.
        if (!api.sendReq(req))
            return "fail-ebank-" + appId;
        return "success-ebank-" + appId;
    }

    /**
     * 初始化PAP SDK
     *
     * @param customerId 商户号
     * @param appKey     商户的appKey
     */
    public boolean PAPInit(String customerId, String appKey) {
        //初始化
        PAPAction.init(getActivity(), customerId, appKey);
        return true;
    }

    /**
     * 注册事件
     *
     * @param uid 用户id
     */
    public boolean PAPEventRegister(String uid) {
        // The uid must be decimal integer text. Otherwise NumberFormatException propagates to the
        // caller, because this method does not catch it.
        PAPActionHelper.onEventRegister(Integer.valueOf(uid), true);
        return true;
    }

    /**
     * 获取oaid
     */
    public String GetOAID() {
        // This returns the placeholder value until the MSA listener has supplied a real OAID.
        return oaid;
    }

    public String InitMdidSdk() {
        try {
            // If InitEntry fails, the error is only logged and SDK initialisation still goes
            // ahead.
            JLibrary.InitEntry(getActivity());
        } catch (Exception exception) {
            JavaLog(exception.getMessage());
        }
        // The listener may be called later, possibly on a worker thread, so the oaid field can
        // change after this method has returned. The field is volatile, so GetOAID on the Unity
        // thread sees the new value.
        int errCode = MdidSdkHelper.InitSdk(getActivity(), true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                JavaLog("OnSupport");
                if (_supplier == null) {
                    JavaLog("oaid-is-not-supported");
                    return;
                }
                // The OAID is stored here so GetOAID returns it later, and it is also pushed to
                // Unity straight away.
                oaid = _supplier.getOAID();
                callUnity("SceneMain", "SetOAID", oaid);
            }
        });

        // 将MSA SDK初始化返回码转换为提示信息
        String errMsg = "获取OAID：获取成功";
        // Only these five return codes get their own text; any other code, including ones not
        // listed here, falls through and is reported as success.
        if (errCode == 1008614) {
            errMsg = "获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程";
        } else if (errCode == 1008612) {
            errMsg = "获取OAID：不支持的设备";
        } else if (errCode == 1008613) {
            errMsg = "获取OAID：加载配置文件出错";
        } else if (errCode == 1008611) {
            errMsg = "获取OAID：不支持的设备厂商";
        } else if (errCode == 1008615) {
            errMsg = "获取OAID：反射调用出错";
        }

        return errMsg;
    }

    /**
     * 初始化参数
     *
     * @param jsonKey   参数名
     * @param jsonValue 参数值
     */
    public boolean InitSet(String jsonKey, String jsonValue) {
        // A key spelled as one of the pay settings' fields sets that field; any other key changes
        // nothing. This always returns true.
        if (jsonKey.equals("wxAgentKey"))
            wxAgentKey = jsonValue;
        else if (jsonKey.equals("alipayAgentKey"))
            alipayAgentKey = jsonValue;
        else if (jsonKey.equals("agentID"))
            agentID = jsonValue;
        return true;
    }
}
