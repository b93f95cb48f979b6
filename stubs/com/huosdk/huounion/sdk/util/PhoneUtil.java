/*
 * Stand-in for the channel SDK's phone utility: the real connectivity of the device.
 */
package com.huosdk.huounion.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huosdk.huounion.sdk.HuoUnionApplication;

public class PhoneUtil
{
  public static boolean isNetworkAvailable()
  {
    ConnectivityManager manager = (ConnectivityManager) HuoUnionApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
