/*
 * Shows a WebView from the webview layout with JavaScript enabled and loads a fixed web address
 * once in onCreate.
 */
package com.evveNex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
	
	private WebView webView;
	
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.webview);
   
  webView = (WebView) findViewById(R.id.webView1); 
  webView.getSettings().setJavaScriptEnabled(true); // javascript 사용여부
  webView.loadUrl("http://www.google.com"); 
 }

}
