package com.eltelor.androidlib.net;

/**
 * http 请求的结果回调接口
 * @see HttpHelper#get(HttpRequestOption, HttpResponseCallback)
 * @see HttpHelper#post(HttpRequestOption, HttpResponseCallback)
 */
@Deprecated
public interface HttpResponseCallback {

    // 响应结果拦过滤完成
    void response(String response,HttpRequestOption httpRequestOption);
    // 网络异常（请求出现异常，但是返回结果无法进行拦截器进行过滤、拦截处理）
    void netException(Exception e, HttpRequestOption httpRequestOption);
    // 无论请求成功（包括被拦截），还是请求失败，请求的全部流程完成以后触发，可以做一些善后工作，比如关闭弹出层
    void complete(HttpRequestOption httpRequestOption);
}
