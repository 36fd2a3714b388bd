/*
 * Bridges H5 pages and native code. A page calls the @JavascriptInterface methods, and native code
 * answers by loading a "javascript:" URL that calls a function name supplied by the page, passing
 * one quoted string. getTitle parses a JSON config into fields that the top-bar click handlers and
 * goBack read later, so those handlers act on whatever the most recent getTitle call stored.
 * Bridge calls arrive off the UI thread, so the loadUrl calls and top-bar changes are posted
 * through activity.runOnUiThread. The payment methods hand off to WXPay or ZFBPayActivity and
 * report 'true' or 'false' to the page's callBack.
 */
package com.dorrefen.foreoasianapp.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.ZFBPayActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.WebViewActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:  h5与native相互调用接口
 */
public class NativePlugin extends BasePlugin {
    /**
     * Log tag; the bridge methods log their raw JSON argument under it.
     */
    public static final String TAG = "NativePlugin";
    /**
     * js调用native的类的标示
     */
    public static final String NAME = "SysClientJs";
    private LoadingDialog loadingDialog;
    private Activity activity;
    private WebView webView;
    private TopBarManager topBarManage;
    /**
     * Last JSON object parsed by getTitle.
     */
    private JSONObject jsonObject;
    /**
     * Page title from getTitle. When it equals "产品列表", MainActivity's bottom buttons are shown,
     * and goBack may close a WebViewActivity.
     */
    String title = null;
    /**
     * Function name called by the home button with '' and by the edit toggle with '0' or '1'. It
     * is read at click time, not captured when the button is built.
     */
    String callBack = null;
    /**
     * Function name called by the share button with ''. Like callBack, it is read when the button
     * is clicked.
     */
    String callBackRight = null;
    /**
     * Flags from getTitle. Missing keys default to false through optBoolean.
     */
    boolean ishome;
    boolean isShowLeft;
    boolean isShare;
    boolean isEdit;
    private Uri uri;
    private Gson gson = new Gson();

    /**
     * Keeps the activity, view and top bar so that later bridge calls can post UI work to the
     * activity's thread.
     */
    public NativePlugin(Activity activity, WebView webView, TopBarManager topBarManage) {
        this.activity = activity;
        this.webView = webView;
        this.topBarManage = topBarManage;
        loadingDialog = new LoadingDialog(activity);
    }

    @JavascriptInterface
    public void getUserToken(String funName) {
        // With a token, the page gets funName(token). For example, funName "onToken" and token abc
        // load javascript:onToken('abc'). With no token, the login page opens and the page
        // receives no callback.
        if (StringUtils.isNotEmpty(UserManager.getInstance().getToken())) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is read again when this runs on the UI thread, rather than reusing
                    // the value checked above.
                    webView.loadUrl("javascript:" + funName + "('"+ UserManager.getInstance().getToken() +"')");
                }
            });
        } else {
            goLogin();
        }
    }

    @JavascriptInterface
    public void getTitle(String text) {
        // Expects JSON such as
        // {"getTitle":"…","callBack":"f","callBackRight":"g","isback":true,"ishome":false,"isShare":false,"isEdit":true}.
        // Missing string keys become empty strings through optString.
        Log.d(TAG, text);
        // 获取导航栏信息
        try {
            jsonObject = new JSONObject(text);
            title = jsonObject.optString("getTitle");
            callBack = jsonObject.optString("callBack");
            callBackRight = jsonObject.optString("callBackRight");
            isShowLeft = jsonObject.optBoolean("isback", false);
            ishome = jsonObject.optBoolean("ishome", false);
            isShare = jsonObject.optBoolean("isShare", false);
            isEdit = jsonObject.optBoolean("isEdit", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing failed, the fields still hold the values from the previous getTitle call, and
        // the top bar is redrawn with those.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topBarManage.setTitleWithVisibility(true, title);
                // Only MainActivity has bottom buttons. They are visible only while the title is
                // the product list title.
                if(activity instanceof MainActivity){
                    if("产品列表".equals(title)){
                        ((MainActivity)activity).displayBottomBtn(true);
                    }else{
                        ((MainActivity)activity).displayBottomBtn(false);
                    }
                }
                // The home icon goes in the second right slot, and a click calls callBack with an
                // empty string.
                if (ishome) {
                    topBarManage.setSecondRightButton(true, activity.getResources().getDrawable(R.drawable.icon_home)
                            , null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Because callBack is a field, a later getTitle call
                                            // changes what an already shown home button calls.
                                            webView.loadUrl("javascript:" + callBack + "('')");
                                        }
                                    });
                                }
                            });
                } else {
                    topBarManage.setSecondRightButtonVisible(false);
                }
                // Share takes priority over edit. The right slot shows at most one of the two and
                // is hidden when neither flag is set.
                if (isShare) {
                    topBarManage.setRightButton(true, activity.getResources().getDrawable(R.drawable.icon_share), null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadUrl("javascript:" + callBackRight + "('')");
                                        }
                                    });
                                }
                            });
                } else if (isEdit) {
                    topBarManage.setRightButton(true, null, "编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The button's own text holds the edit state. Going from 编辑 to
                                    // 完成 sends '0', and going from 完成 back to 编辑 sends '1'.
                                    if (topBarManage.getRightButton().getText().toString().equals("编辑")) {
                                        topBarManage.getRightButton().setText("完成");
                                        webView.loadUrl("javascript:" + callBack + "('0')");
                                    } else {
                                        topBarManage.getRightButton().setText("编辑");
                                        webView.loadUrl("javascript:" + callBack + "('1')");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    topBarManage.setRightButtonVisible(false);
                }
                // The back icon's visibility follows isback. A click goes to goBack, which reads
                // the fields at click time.
                topBarManage.setLeftBackIconBlack(isShowLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
            }
        });
    }

    /**
     * 返回上级页面
     */
    public void goBack() {
        // With isback set, this steps back through WebView history and closes the activity only
        // when it is a WebViewActivity with no history left. Without isback, only the product list
        // title closes a WebViewActivity, and any other page does nothing.
        if (isShowLeft) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if(activity instanceof WebViewActivity)
                activity.finish();
            }
        }
        else if ("产品列表".equals(title)) {
            if(activity instanceof WebViewActivity)
            activity.finish();
        }
    }

    @JavascriptInterface
    public void gotoHomePage() {
    }

    /**
     * 去登录页面
     */
    @JavascriptInterface
    public void goLogin() {
        // Reached both directly from the page and from getUserToken when there is no token.
        UserManager.getInstance().goLoginPage(activity);
    }


    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wxPay(String text) {
        Log.d(TAG, text);
        String callBack = null;
        JSONObject jsonObject = null;
        try {
            // Only callBack is taken from the JSON here. The full text is passed unchanged to
            // WXPay.doPay below.
            jsonObject = new JSONObject(text);
            callBack = jsonObject.optString("callBack");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // WXPay is initialized with the activity on every call, before getInstance is used.
        WXPay.init(activity, "YOUR_WECHAT_APP_ID");
        // Copied into an effectively final local so the anonymous callbacks can capture it. If
        // parsing failed, it is null.
        String finalCallBack = callBack;

        WXPay.getInstance().doPay(text, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success reports 'true'. Error and cancel both report 'false', so the
                        // page sees the same result for either.
                        webView.loadUrl("javascript:" + finalCallBack + "('true')");
                    }
                });
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + finalCallBack + "('false')");
                    }
                });
                // Codes 1, 2 and 3 each show their own toast. Any other code only reports 'false'
                // to the page.
                switch (error_code) {
                    case 1:
                        Toast.makeText(activity, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + finalCallBack + "('false')");
                    }
                });
                Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    public void zfbPay(String text) {
        Log.d(TAG, text);
        String payUrl = null;
        String callBack = null;
        try {
            JSONObject jsonObject = new JSONObject(text);
            // pay_url is forwarded to ZFBPayActivity as the "zfbinfo" extra. If it is missing,
            // optString makes it an empty string.
            payUrl = jsonObject.optString("pay_url");
            callBack = jsonObject.optString("callBack");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalPayUrl = payUrl;
        String finalCallBack = callBack;
        // The activity start is posted to the UI thread, while the listener below is registered at
        // once on the bridge thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ZFBPayActivity.class);
                intent.putExtra("zfbinfo", finalPayUrl);
                activity.startActivity(intent);
            }
        });

        // The result comes back through a static ZFBPayActivity listener rather than through the
        // intent. Fail and cancel both report 'false'.
        ZFBPayActivity.setPayResultListener(new ZFBPayActivity.PayResultListener() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + finalCallBack + "('true')");
                    }
                });
            }

            @Override
            public void onFail() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + finalCallBack + "('false')");
                    }
                });
            }

            @Override
            public void onCancel() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + finalCallBack + "('false')");
                    }
                });
            }
        });
    }


    @JavascriptInterface
    public void showWaitPanel(final String waitingText) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void hideWaitPanel() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 运行在安卓线程中，唤起软键盘时，改变webView的大小
     */
    @JavascriptInterface
    public void webViewResize() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adjust-resize shrinks the window's content to fit above the soft keyboard.
                // webViewPan sets pan instead, so whichever of the two is called last decides the
                // mode.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
    }

    /**
     * 运行在安卓线程中，唤起软键盘时，向上平移
     */
    @JavascriptInterface
    public void webViewPan() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pan mode keeps the layout size and shifts the window so the focused field stays
                // visible above the keyboard.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });
    }

    @JavascriptInterface
    public void getAgreement(String param) {
    }

    @JavascriptInterface
    public void startFunction() {
        // The toast is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(activity, "show", Toast.LENGTH_LONG).show();
            }
        });
    }


    @JavascriptInterface
    public void startFunction(String text) {
        ToastUtils.showShort((CharSequence) "startFunctiontext");
    }

    public void javacalljs() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:javacalljs()");
            }
        });

    }

}
