package com.mitaro.crysdoor.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 网络请求工具：所有页面共用一个 AsyncHttpClient。
 * 系统属性 crysdoor.server（host:port）给出时，请求发往它而不是代码里写的服务器地址。
 */
public class HttpUtil {

	private static final String SERVER = "203.0.113.10";

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, AsyncHttpResponseHandler handler) {
		client.get(toServer(url), handler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(toServer(url), params, handler);
	}

	private static String toServer(String url) {
		String server = System.getProperty("crysdoor.server");
		return server == null ? url : url.replace(SERVER, server);
	}
}
