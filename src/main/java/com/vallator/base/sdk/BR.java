/*
 * Integer ids for bindable names, numbered 0 for _all through 5.
 */
package com.vallator.base.sdk;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int autoScroll = 2;

  public static final int scrollDelay = 3;

  public static final int loaded = 4;

  public static final int pageKey = 5;
}
