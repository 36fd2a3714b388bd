package web;

import android.content.Intent;
import android.webkit.WebResourceResponse;

/**
 * WebView event listener interface
 */
public interface WebViewListener {

	/**
	 * Called when the WebView start loading a URL
	 */
	void onPageStarted(WebViewHost host, String url);

	/**
	 * Called when page load finished
	 */
	void onPageFinished(WebViewHost host, String url);

	/**
	 * Called when the page starts loading a resource (stylesheets, images, JavaScript file, etc.)
	 */
	void onLoadResource(WebViewHost host, String url);

	/**
	 * Give the host application a chance to take control when a URL is about to be loaded in the current WebView.
	 */
	boolean shouldOverrideUrlLoading(WebViewHost host, String url);


	/**
	 * Notify the host application that the WebView will load the resource specified by the given url.
	 */
	WebResourceResponse shouldInterceptRequest(WebViewHost host, String url);


	/**
	 * Inform the specified progress to host application
	 */
	void onProgressChanged(WebViewHost host, int progress);

	/**
	 * Called when WebView send a title to host
	 */
	void onReceivedTitle(WebViewHost host, String title);

	/**
	 * Forwards an activity result to the listener
	 */
	void onActivityResult(WebViewHost host, int requestCode, int resultCode, Intent data);

}
