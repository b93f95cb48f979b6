/*
 * Finds the launcher through the package manager rather than by name, so the test follows whatever
 * activity the manifest declares. It then reads the consent dialog's seven text views and checks
 * that the launcher is PrivacyPolicyActivity.
 */
package com.nortara.xlcs2.aiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity in GameApplication, then
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
  @Test
  public void launcherShowsTheConsentDialog() throws Exception
  {
    GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through create, start, resume and visible, so whatever dialog it
    // shows on launch is the latest one.
    Robolectric.buildActivity(launcher, launch).setup();

    Dialog dialog = ShadowDialog.getLatestDialog();
    StringBuilder screen = new StringBuilder();
    // The ids run from the title to the two buttons. The text therefore starts with the guide
    // title and ends with the cancel label and then the confirm label, each followed by a newline.
    for (int id : new int[] {R.id.huounion_privacy_tv_title, R.id.huounion_privacy_tv_content, R.id.huounion_privacy_tv_content2,
        R.id.huounion_privacy_tv_tips1, R.id.huounion_privacy_tv_tips2, R.id.huounion_privacy_tv_cancel, R.id.huounion_privacy_tv_confirm}) {
      screen.append(((TextView) dialog.findViewById(id)).getText()).append('\n');
    }
    System.out.println(launcher.getSimpleName() + " shows:\n" + screen);

    assertEquals(PrivacyPolicyActivity.class, launcher);
    assertTrue(dialog.isShowing());
    assertTrue(screen.toString().startsWith("个人信息保护指引\n"));
    assertTrue(screen.toString().endsWith("不同意\n同意\n"));
  }
}
