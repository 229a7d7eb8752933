package com.mitaro.crysdoor.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 网络请求工具：所有页面共用一个 AsyncHttpClient。
 * 系统属性 crysdoor.server（host:port）给出时，请求发往它而不是代码里写的服务器地址。
 */
public class HttpUtil {

	private static final String SERVER = "203.0.113.10";

	/**
	 * AsyncHttpClient 让所有请求共用一个 HttpContext，同时发出的请求（如首页的两个）会从中
	 * 取到别的请求已释放的连接而失败（Connection has been shut down），所以每个请求用自己的一个。
	 */
	private static AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// The new context has the shared one as its parent, so lookups fall back to it while
			// attributes this request sets stay in its own child.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};

	public static void get(String url, AsyncHttpResponseHandler handler) {
		client.get(toServer(url), handler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(toServer(url), params, handler);
	}

	private static String toServer(String url) {
		// Read on each call, so setting the property affects the next request.
		String server = System.getProperty("crysdoor.server");
		return server == null ? url : url.replace(SERVER, server);
	}
}
