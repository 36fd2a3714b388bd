/*
 * Holds three custom permission name strings under the app's package in a nested class; neither
 * class has methods or state.
 */
package com.dorrefen.foreoasianapp;

public final class PushPermissions {

    public static final class PermissionNames {

        public static final String PUSH_MESSAGE_PERMISSION = "com.dorrefen.foreoasianapp.push.permission.MESSAGE";

        public static final String C2D_MESSAGE_PERMISSION = "com.dorrefen.foreoasianapp.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE_PERMISSION = "com.dorrefen.foreoasianapp.permission.MIPUSH_RECEIVE";
    }

}
