/*
 * Stand-in for the channel SDK's unit conversion.
 */
package com.huosdk.huounion.sdk.util.stream;

import android.content.Context;

public class ConvertUtils
{
  public static int dp2px(Context context, float dp)
  {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
