/*
 * Subclasses MeizuPushReceiver without changes, so all of its behavior comes from the parent.
 */
package com.dorrefen.foreoasianapp;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
