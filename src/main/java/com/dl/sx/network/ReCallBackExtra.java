/*
 * Handles Retrofit callbacks for BaseVo3 responses in the same order as ReCallBack. Codes 200 or 0
 * reach response, other codes reach failed, and codes 2, 3, 103 and 104 also trigger a logout.
 * Network errors show a toast and call failure, and complete always runs last. Here failed is
 * private, so subclasses cannot override it, and it shows any non-empty message as a toast
 * whatever the code.
 */
package com.dl.sx.network;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReCallBackExtra<T extends BaseVo3> implements Callback<T> {

	public ReCallBackExtra() {
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		try {
			if (response.body() != null) {
				if (response.body().getCode() == 200 || response.body().getCode() == 0) {
					response(response.body());
				} else {
					// failed runs before the logout check, so the server message is shown before
					// logout starts.
					failed(response.body());
					if (response.body().getCode() == 2 ||
						response.body().getCode() == 3 ||
						response.body().getCode() == 103 ||
						response.body().getCode() == 104
						) {
						BaseApplication.getInstance().logout();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			complete();
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable exception) {
		try {
			// A null exception message becomes the empty string, so the string checks below are
			// safe to call and such errors go straight to failure without a toast.
			String localizedMessage = exception.getMessage() == null ? "" : exception.getMessage();
			if (localizedMessage.startsWith("java.net.UnknownHostException") ||
				localizedMessage.toLowerCase().startsWith("unable to resolve host") ||
				localizedMessage.toLowerCase().startsWith("failed to connect to") ) {
				ToastUtil.show(BaseApplication.getInstance(), "请检查网络设置或稍后重试");
			} else if (localizedMessage.equals("timeout")) {
				ToastUtil.show(BaseApplication.getInstance(), "连接超时");
			}
			failure();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			complete();
		}
	}

	/**
	 * Unlike the ReCallBack version, this shows the message even for codes 106, 4 and 5.
	 */
	private void failed(T vo) {
		if (!LibStr.isEmpty(vo.getMessage())) {
			ToastUtil.show(BaseApplication.getInstance(), vo.getMessage());
		}
	}

	/**
	 * 接口返回结果实现
	 * @param vo 网络数据
	 */
	public void response(T vo) { }

	/**
	 * 请求网络异常实现回调
	 */
	public void failure() { }

	/**
	 * 无论请求成功失败都会回调此接口进行业务处理
	 */
	public void complete() { }
}
