/*
 * Stand-in for the channel SDK's screen size utility.
 */
package com.huosdk.huounion.sdk.util;

import android.content.res.Resources;

public class DisplayUtils
{
  public static int getScreenWidth()
  {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight()
  {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
}
