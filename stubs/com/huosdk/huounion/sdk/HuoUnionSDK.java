/*
 * Stand-in for the channel SDK's entry point: only the orientation query the dialogs use.
 */
package com.huosdk.huounion.sdk;

import android.content.res.Configuration;

public class HuoUnionSDK
{
  private static final HuoUnionSDK instance = new HuoUnionSDK();

  public static HuoUnionSDK getInstance()
  {
    return instance;
  }

  public boolean isLandScape()
  {
    return HuoUnionApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }
}
