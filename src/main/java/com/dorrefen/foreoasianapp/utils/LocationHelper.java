/*
 * Checks the location switches and the permission op state, and picks the freshest cached fix. The
 * singleton keeps the LocationManager obtained from the application context. getLocation only
 * reads fixes that are already cached and does not request new ones. The two static checks use
 * whatever context they are given.
 */
package com.dorrefen.foreoasianapp.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * @Description 定位：系统定位开关、定位权限的AppOps状态、最近一次位置
 */
public class LocationHelper {

    private static LocationHelper instance;
    private final LocationManager locationManager;

    private LocationHelper(Context context) {
        // Using the application context keeps the singleton from holding on to the first caller's
        // Activity after that Activity is destroyed.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is used, and later calls ignore their argument.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * 各定位源里最近一次的位置，取较新的一个；没有位置或没有定位权限时返回null
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, so a switched-off source
            // contributes nothing.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest fix by getTime wins whatever its accuracy: a network fix from 10 s
                // ago beats a GPS fix from 5 minutes ago.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws a SecurityException, which becomes
            // null, the same result as having no fix.
            return null;
        }
        return best;
    }

    /**
     * 系统的GPS或网络定位是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS or network being enabled is enough; no other provider is checked.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 查询本app某项AppOps的状态：0 允许(MODE_ALLOWED)，1 拒绝(MODE_IGNORED)。
     * op是AppOpsManager里该操作的编号，按编号查不到时用opString查
     */
    public static int checkOp(Context context, int op, String opString) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // The int-based checkOpNoThrow is not part of the public SDK, so it is looked up by
            // reflection. If it is missing or the call fails, the public string-based overload is
            // used instead.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) method.invoke(appOps, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            // The fallback checks the op against this process's own uid.
            return appOps.checkOpNoThrow(opString, android.os.Process.myUid(), context.getPackageName());
        }
    }
}
