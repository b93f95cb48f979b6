/*
 * Stand-in for the channel SDK's helper (sign-in and billing are not rebuilt here): init answers
 * through the game's callback, the lifecycle calls are logged, and as it has no exit screen of its
 * own exitGame answers -1, so the game asks for the default exit dialog.
 */
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.util.LogUtils;

public class HuoUnionHelper
{
  private static final HuoUnionHelper instance = new HuoUnionHelper();
  private Activity activity;
  private IHuoUnionSDKCallback callback;

  public static HuoUnionHelper getInstance()
  {
    return instance;
  }

  public IHuoUnionSDKCallback getCallback()
  {
    return this.callback;
  }

  public void init(Activity activity, IHuoUnionSDKCallback callback, boolean isOrientationUndefined)
  {
    this.activity = activity;
    this.callback = callback;
    callback.onInitResult(1, "init success");
  }

  public void exitGame()
  {
    this.callback.onExitGameResult(-1);
  }

  public void showDefaultExitUI()
  {
    new AlertDialog.Builder(this.activity)
      .setMessage("确定退出游戏吗？")
      .setPositiveButton("退出", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          HuoUnionHelper.this.callback.onExitGameResult(1);
        }
      })
      .setNegativeButton("取消", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          HuoUnionHelper.this.callback.onExitGameResult(0);
        }
      }).show();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    LogUtils.d("onActivityResult " + requestCode + " " + resultCode);
  }

  public void onNewIntent(Intent intent)
  {
    LogUtils.d("onNewIntent " + intent);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    LogUtils.d("onRequestPermissionsResult " + requestCode);
  }

  public void onRestart()
  {
    LogUtils.d("onRestart");
  }
}
