/*
 * Starts the framework's activities one by one and checks what each leaves behind: AppManager
 * values, the next started intent, dialogs, toasts, logs, and whether the process was killed.
 * AppManager is one shared instance, so tests that depend on its SDK state set it first. Dialog
 * clicks go through click, which idles the main looper so work posted by a button runs before the
 * checks.
 */
package com.nortara.xlcs2.aiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import f.x.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The init chain, the game's start, exit, config and full screen. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest
{
  /**
   * Only these three bits are compared, so any other flag an activity sets is masked off.
   */
  private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

  private static Intent nextStarted(Activity from)
  {
    return shadowOf(from).getNextStartedActivity();
  }

  private static void goOffline()
  {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is what DBJNIInterface.getNetTypeJNI reports as "none".
    shadowOf(manager).setActiveNetworkInfo(null);
  }

  private static void click(AlertDialog dialog, int which)
  {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ZTActivity startGame()
  {
    return Robolectric.buildActivity(ZTActivity.class).setup().get();
  }

  @Test
  public void initChainLeadsThroughUpdateToTheGame()
  {
    ZTInitActivity init = Robolectric.buildActivity(ZTInitActivity.class).setup().get();
    // initSetting stores the application context rather than the activity, so the context outlives
    // the init screen.
    assertSame(RuntimeEnvironment.getApplication(), AppManager.getAppManager().getSettingInfo().getContext());
    assertEquals("xlcs2", AppManager.getAppManager().getPlatformInfo().getGameMark());
    assertTrue(init.isFinishing());
    Intent update = nextStarted(init);
    assertEquals(ZTUpdateActivity.class.getName(), update.getComponent().getClassName());

    // The update activity is built from the same intent the init activity started.
    ZTUpdateActivity updater = Robolectric.buildActivity(ZTUpdateActivity.class, update).setup().get();
    assertEquals(ZTActivity.class.getName(), nextStarted(updater).getComponent().getClassName());
    assertTrue(updater.isFinishing());
  }

  @Test
  public void refusedPermissionClosesTheInitActivity()
  {
    // Only create is run, so the permission answer arrives before start and resume; request code 1
    // with a denied camera permission brings up the failure alert.
    ZTInitActivity init = Robolectric.buildActivity(ZTInitActivity.class).create().get();
    init.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_DENIED});
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(init.getString(R.string.request_permissions_fail), shadowOf(dialog).getMessage().toString());
    assertEquals(init.getString(R.string.ok), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    click(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertTrue(init.isFinishing());
  }

  @Test
  public void gameStartInitsTheSdkAndChecksTheNetwork()
  {
    // Reset first because the singleton may hold a value from an earlier test; HuoUnionHelper.init
    // answers 1 at once, which sets the state to 1 with no alert.
    AppManager.getAppManager().setSDKInitState(0);
    ZTActivity game = startGame();
    assertEquals(1, AppManager.getAppManager().getSDKInitState());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    AppManager.getAppManager().setSDKInitState(0);
    goOffline();
    // Traced: the failure code -1 shows its message as a toast and still leaves the state at 1,
    // and being offline adds the network alert.
    game.onInitResult(-1, "初始化失败");
    assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    assertEquals(1, AppManager.getAppManager().getSDKInitState());
    AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("网络未连接,请设置网络", shadowOf(offline).getMessage().toString());

    AppManager.getAppManager().setLoginMsg("{}");
    // The positive button clears the stored login message.
    click(offline, DialogInterface.BUTTON_POSITIVE);
    assertEquals("", AppManager.getAppManager().getLoginMsg());
    game.onInitResult(1, "");
    // The latest alert's negative button finishes the game and kills the process.
    click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(game.isFinishing());
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void lifecycleCallsReachTheSdk()
  {
    ActivityController<ZTActivity> controller = Robolectric.buildActivity(ZTActivity.class).setup();
    // Stopping and then restarting fires onRestart; together with the new intent and the
    // permission answer, each forwarded call logs one HuoUnion line, three in all.
    controller.stop().restart();
    controller.newIntent(new Intent("next"));
    controller.get().onRequestPermissionsResult(7, new String[0], new int[0]);
    assertEquals(3, ShadowLog.getLogsForTag("HuoUnion").stream().map(log -> log.msg).filter(msg -> msg.startsWith("onRestart")
        || msg.startsWith("onNewIntent") || msg.startsWith("onRequestPermissionsResult 7")).count());
  }

  @Test
  public void backAsksBeforeExiting()
  {
    ZTActivity game = startGame();
    game.onBackPressed();
    // HuoUnionHelper.exitGame answers -1, so the default exit dialog appears; its negative button
    // answers 0 and the process lives, while the positive button answers 1 and kills it.
    click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));

    game.exitSDK();
    click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void gameConfigGivesAKeysValueOrNull()
  {
    startGame();
    assertEquals("https://api.example/api/wap/user/agreement/policy/4", ZTActivity.GetAssetsGameConfig("agreement_policy"));
    // An absent key gives null rather than an empty string.
    assertNull(ZTActivity.GetAssetsGameConfig("no_such_key"));
  }

  @Test
  public void focusHidesTheBars()
  {
    ZTActivity game = startGame();
    ZTInitActivity init = Robolectric.buildActivity(ZTInitActivity.class).setup().get();
    for (Activity activity : new Activity[] {game, init}) {
      // Clearing the flags first proves that gaining focus sets them again, for the game and the
      // init screen alike.
      activity.getWindow().getDecorView().setSystemUiVisibility(0);
      activity.onWindowFocusChanged(true);
      assertEquals(IMMERSIVE, activity.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
    }
  }
}
