/*
 * Turns Retrofit callbacks into a code-based flow. A non-null body with code 200 or 0 goes to
 * response, and any other code goes to failed, which shows the server message as a toast; codes 2,
 * 3, 103 and 104 also log the user out. Network failures show a toast for host-resolution,
 * connection and timeout errors and then call failure. complete runs last on every path, even when
 * a hook throws, because it sits in finally.
 */
package com.dl.sx.network;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自定义回调实现
 */
public abstract class ReCallBack<T extends BaseVo2> implements Callback<T> {

	public ReCallBack() {
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		try {
			// A null body, as Retrofit returns for HTTP error statuses, skips every hook except
			// complete.
			if (response.body() != null) {
				if (response.body().getCode() == 200 || response.body().getCode() == 0) {
					response(response.body());
				} else {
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
			// An exception thrown by a subclass hook is printed and not rethrown to Retrofit.
			e.printStackTrace();
		} finally {
			complete();
		}
	}

	@Override
	public void onFailure(Call<T> call, Throwable exception) {
		try {
			// A null message becomes the empty string so the prefix checks below cannot throw.
			// Such errors get no toast but still reach failure.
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
	 * 接口错误实现回调
	 * @param value 网络数据
	 */
	public void failed(T value) {
		// Empty messages and codes 106, 4 and 5 produce no toast. Because the method is public,
		// subclasses can override it to show errors their own way.
		if (!LibStr.isEmpty(value.getMessage()) && value.getCode() != 106 && value.getCode() != 4 && value.getCode() != 5) {
			ToastUtil.show(BaseApplication.getInstance(), value.getMessage());
		}
	}

	/**
	 * 接口返回结果实现
	 * @param value 网络数据
	 */
	public void response(T value) { }

	/**
	 * 请求网络异常实现回调
	 */
	public void failure() { }

	/**
	 * 无论请求成功失败都会回调此接口进行业务处理
	 */
	public void complete() { }
}
