package com.eltelor.androidlib.net;

/**
 * http 请求前的拦截
 * @see HttpHelper.Builder#setHttpRequestIntercept(HttpRequestIntercept)
 */
@Deprecated
public interface HttpRequestIntercept {
    boolean onHttpRequestIntercept(HttpRequestOption httpRequestOption, int requestId);
}
