/*
 * Stand-in for the channel SDK's toast utility.
 */
package com.huosdk.huounion.sdk.app;

import android.widget.Toast;

import com.huosdk.huounion.sdk.HuoUnionApplication;

public class ToastUtils
{
  public static void show(String msg)
  {
    Toast.makeText(HuoUnionApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
  }
}
