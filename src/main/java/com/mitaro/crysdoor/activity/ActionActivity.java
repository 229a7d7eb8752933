/*
 * Shows a web page, whose address comes in the "url" intent extra, inside a JavaScript-enabled
 * WebView that can zoom. Links tapped in the page open in the same WebView. The back key steps
 * back through the page history, and once no history is left the activity handles the key.
 */
package com.mitaro.crysdoor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitaro.crysdoor.R;

@SuppressLint("SetJavaScriptEnabled")
public class ActionActivity extends BaseActivity {

	private WebView action_webview;
	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_action);

		url = getIntent().getStringExtra("url");

		action_webview = (WebView) findViewById(R.id.action_webview);
		WebSettings webSettings = action_webview.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		webSettings.setJavaScriptEnabled(true);
		action_webview.loadUrl(url);
		// Loading the new address here and returning true keeps each tapped link inside this
		// WebView instead of passing it to another app.
		action_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String newurl) {
				view.loadUrl(newurl);
				return true;
			}
		});
		action_webview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down events are handled, so each press steps back once. Returning false
				// when there is no history lets the activity's normal back handling close the
				// screen.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& action_webview.canGoBack()) {
						action_webview.goBack();
						return true;
					}
				}
				return false;
			}

		});
		action_webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
			}
		});
	}

	/**
	 * Closes the screen at once, whatever history the WebView holds.
	 */
	public void onClickBack(View v) {
		finish();
	}

}
