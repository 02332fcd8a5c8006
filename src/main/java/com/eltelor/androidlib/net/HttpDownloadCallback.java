/*
 * Receives HttpHelper.download results on the handler thread: the body bytes or an IOException
 * first, then complete.
 */
package com.eltelor.androidlib.net;

/**
 * http 下载回调
 * @see HttpHelper#download(HttpRequestOption, HttpDownloadCallback)
 */
@Deprecated
public interface HttpDownloadCallback {
    void response(byte[] responseBody,HttpRequestOption httpRequestOption);
    void exception(Exception e, HttpRequestOption httpRequestOption);
    void complete(HttpRequestOption httpRequestOption);
}
