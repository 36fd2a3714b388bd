/*
 * Abstract Service base that gives every subclass the Extras interface.
 */
package com.vallator.base.sdk.framework.app;

import android.app.Service;

import extras.Extras;

public abstract class MService extends Service implements Extras {
}
