// Stand-in for the payment SDK's order, which no registry serves: the setters that Unity2Android
// calls, each keeping its value under the setter's name.
package com.pay.paytypelibrary;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setPath_url(String value) { values.put("path_url", value); }
    public void setApp_id(String value) { values.put("app_id", value); }
    public void setNotifyUrl(String value) { values.put("notifyUrl", value); }
    public void setUser_name(String value) { values.put("user_name", value); }
    public void setReturn_url(String value) { values.put("return_url", value); }
    public void setUser_ip(String value) { values.put("user_ip", value); }
    public void setInputMiniProgramType(String value) { values.put("inputMiniProgramType", value); }
    public void setPay_amt(String value) { values.put("pay_amt", value); }
    public void setAgent_bill_id(String value) { values.put("agent_bill_id", value); }
    public void setAgent_id(String value) { values.put("agent_id", value); }
    public void setAgent_bill_time(String value) { values.put("agent_bill_time", value); }
    public void setGoods_name(String value) { values.put("goods_name", value); }
    public void setAgent_key(String value) { values.put("agent_key", value); }
    public void setDownloadUrl(String value) { values.put("downloadUrl", value); }
    public void setScheme(String value) { values.put("scheme", value); }

    @Override
    public String toString() {
        return values.toString();
    }
}
