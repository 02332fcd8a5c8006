/*
 * Stores the resultStatus and result entries from a raw string map. A null map leaves both fields
 * null, and so does a missing key.
 */
package com.dl.sx.alipay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果表里的 resultStatus（结果码，如 "9000" 成功、"6001" 取消）
 * 和 result（结果数据）；表里另有 memo（说明）。实际是否支付成功以服务器查询为准。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
