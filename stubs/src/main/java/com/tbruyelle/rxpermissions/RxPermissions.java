// Stand-in for RxPermissions 0.8 (com.tbruyelle.rxpermissions, RxJava 1): RxPermissions, whose request emits, on
// subscription, whether every named permission is granted, read from the platform's permission state. It does not
// prompt the user.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private static RxPermissions sSingleton;
    private final Context mCtx;

    private RxPermissions(Context ctx) {
        mCtx = ctx;
    }

    public static RxPermissions getInstance(Context ctx) {
        if (sSingleton == null) {
            sSingleton = new RxPermissions(ctx.getApplicationContext());
        }
        return sSingleton;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return Observable.just(false);
                }
            }
            return Observable.just(true);
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mCtx, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
