/*
 * Stand-in for the channel SDK's log utility.
 */
package com.huosdk.huounion.sdk.util;

import android.util.Log;

public class LogUtils
{
  private static final String TAG = "HuoUnion";

  public static void d(String msg)
  {
    Log.d(TAG, msg);
  }

  public static void e(String msg)
  {
    Log.e(TAG, msg);
  }
}
