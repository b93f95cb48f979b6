/*
 * Stand-in for the channel SDK's application class (the SDK is not in this project): it hands the
 * application context to the SDK's utilities.
 */
package com.huosdk.huounion.sdk;

import android.app.Application;
import android.content.Context;

public class HuoUnionApplication extends Application
{
  private static Context context;

  public static Context getContext()
  {
    return context;
  }

  public void onCreate()
  {
    super.onCreate();
    context = getApplicationContext();
  }
}
