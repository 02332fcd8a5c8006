/*
 * Hook HttpHelper runs on the handler thread with the response text, just before the callback's
 * response method.
 */
package com.eltelor.androidlib.net;

/**
 * http 响应前的拦截
 * @see HttpHelper.Builder#setHttpResponseIntercept(HttpResponseIntercept)
 */
@Deprecated
public interface HttpResponseIntercept {
    boolean onHttpResponseIntercept(HttpRequestOption httpRequestOption,int requestId,String responseBody);
}
