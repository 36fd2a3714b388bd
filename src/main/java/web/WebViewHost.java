package web;

import android.app.Activity;

import com.dorrefen.foreoasianapp.base.web.compat.WebCompat;
import com.dorrefen.foreoasianapp.base.web.webinfo.WebInfo;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

/**
 * Host Interface of WebViewListener
 */
public interface WebViewHost {

	/**
	 * Return the current {@link Activity}
	 */
	Activity getActivity();

	/**
	 * TopBarManager of current Activity
	 */
	TopBarManager getBarManage();

	/**
	 * Return a WebCompat instance.
	 */
	WebCompat getWebCompat();

	/**
	 * Return the WebInfo of the host.
	 */
	WebInfo getWebInfo();

	/**
	 * Check whether share function is valid on current webPage
	 */
	void checkShare();

	/**
	 * Show or hide webview's loading progress
	 */
	void showProgress(boolean enable);

	/**
	 * Show loading dialog
	 */
	void showLoadingDialog();

	/**
	 * Dismiss loading dialog
	 */
	void dismissLoadingDialog();

	/**
	 * Set the title of current WebView
	 */
	void setTitle(String title);

	/**
	 * Current webpage is loading.
	 * @param progress Loading progress
	 */
	void onProgressChanged(int progress);

}
