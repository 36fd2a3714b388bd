package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * @Description 淘宝跳转：把网页地址换成taobao://协议，交给淘宝客户端打开
 */
public class TaoBaoUtitl {

    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    /**
     * 手机上是否安装了包名为pkg的app
     */
    public static boolean isPkgInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not present, and
            // that exception is used as the "not installed" answer.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void gotoGoodsDetail(Activity activity, String address) {
        openInTaobao(activity, address);
    }

    public static void gotoShop(Activity activity, String address) {
        openInTaobao(activity, address);
    }

    public static void gotoShopCoupon(Activity activity, String address) {
        openInTaobao(activity, address);
    }

    /**
     * http(s)://开头的地址改成taobao://后由淘宝客户端打开
     */
    private static void openInTaobao(Activity activity, String address) {
        String url = address.replaceFirst("^https?://", "taobao://");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(TAOBAO_PACKAGE);
        // Because setPackage limits the intent to Taobao, startActivity throws
        // ActivityNotFoundException when the app is absent. That exception is not caught here, so
        // check isPkgInstalled before calling.
        activity.startActivity(intent);
    }
}
