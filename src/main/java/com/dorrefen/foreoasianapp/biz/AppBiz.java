/*
 * Fetches the server's latest version through AppApi and passes it on only when it is newer than
 * the local one. The public checkVersion() builds the Retrofit service with createRxService. Its
 * flatMap hands the response to the private checkVersion overloads, which compare dotted version
 * strings with compareVersion. The result is composed with HttpBase.schedulerTransformer.
 */
package com.dorrefen.foreoasianapp.biz;

import android.content.Context;

import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.utils.StrUtil;

import rx.Observable;
import rx.functions.Func1;

public class AppBiz extends BaseBiz {

    /**
     * Shared instance set lazily by getAppbizInstance; it is public, so other code can also assign
     * it.
     */
    public static AppBiz appBizInstance;

    public AppBiz(Context context) {
        super(context);
    }

    /**
     * Created on first call with DorrefenApp.get() as its context. Later calls reuse the same
     * instance. The check is not synchronized.
     */
    public static AppBiz getAppbizInstance() {
        if (null == appBizInstance) {
            appBizInstance = new AppBiz(DorrefenApp.get());
        }
        return appBizInstance;
    }

    /**
     * Emits the response when the server version is newer, emits null when it is not newer or is
     * empty, and errors with DataError when the response itself is null.
     */
    public Observable<VersionBean> checkVersion() {
        return createRxService(AppApi.class).checkVersion().flatMap(new Func1<VersionBean, Observable<VersionBean>>() {
            @Override
            public Observable<VersionBean> call(VersionBean appVersion) {
                if (null != appVersion) {
                    if (checkVersion(appVersion.getReturnData().getAppVersion().getVersionCode())) {
                        return Observable.just(appVersion);
                    }else {
                        return Observable.just(null);
                    }
                } else {
                    return Observable.error(new DataError("检查更新失败"));
                }
            }
        }).compose(HttpBase.schedulerTransformer);
    }

    /**
     * A non-static inner Error subclass, so creating one needs an enclosing AppBiz instance.
     */
    public class DataError extends Error {

        public DataError() {
            super();
        }

        public DataError(String detailMessage) {
            super(detailMessage);
        }

        public DataError(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public DataError(Throwable throwable) {
            super(throwable);
        }
    }

    private boolean checkVersion(String serverVersion) {
        // The local side of the comparison is this fixed literal.
        return checkVersion("3.6.8", serverVersion);
    }

    private boolean checkVersion(String nowVersion, String serverVersion) {
        if (StrUtil.isEmpty(serverVersion)) {
            return false;
        }
        // 当前版本 小于 服务器版本 更新
        if (compareVersion(nowVersion, serverVersion) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares each dot-separated segment as a number and treats missing segments as 0, returning
     * -1, 0 or 1: 3.6.8 vs 3.6.10 gives -1 because 8 < 10, and 3.6 vs 3.6.0 gives 0; a non-numeric
     * segment makes parseInt throw.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
