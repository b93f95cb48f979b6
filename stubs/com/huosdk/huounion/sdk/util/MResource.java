/*
 * Stand-in for the channel SDK's resource lookup: "R.type.name" resolves through the app's
 * resources.
 */
package com.huosdk.huounion.sdk.util;

import android.content.Context;

public class MResource
{
  public static int getIdByName(Context context, String name)
  {
    String[] parts = name.split("\\.");
    return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
  }
}
