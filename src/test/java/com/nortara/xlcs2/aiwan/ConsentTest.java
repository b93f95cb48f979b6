/*
 * Drives PrivacyPolicyActivity's consent dialog through its buttons and links and checks where
 * each path ends. Consent ends with the stored isPrivacyPolicy preference and ZTInitActivity, a
 * second refusal ends with a process kill and nothing stored, and the agreement link ends with a
 * WebViewDialog. The helpers share the activity field, which launch sets, and read dialogs from
 * Robolectric's record of the latest one.
 */
package com.nortara.xlcs2.aiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The consent launcher, its links and the web page dialog. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest
{
  private PrivacyPolicyActivity activity;

  /**
   * Runs the whole launch lifecycle and returns the latest dialog, which on a first launch is the
   * consent dialog; it also keeps the activity for the preference and started-activity checks.
   */
  private Dialog launch()
  {
    activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    return ShadowDialog.getLatestDialog();
  }

  private static TextView text(Dialog dialog, int id)
  {
    return (TextView) dialog.findViewById(id);
  }

  private static String nextStarted(android.app.Activity from)
  {
    return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
  }

  /**
   * Calls the span's click handler directly rather than simulating a touch; index 0 is the user
   * agreement span, as the agreement test checks.
   */
  private static void tapLink(Dialog dialog, int index)
  {
    TextView content = text(dialog, R.id.huounion_privacy_tv_content);
    ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[index].onClick(content);
  }

  @Test
  public void consentGoesOnToInitAndIsRemembered()
  {
    Dialog dialog = launch();
    assertFalse(shadowOf(dialog).isCancelable());
    // The back key is consumed, so with a non-cancelable dialog the two buttons are the only way
    // out.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

    text(dialog, R.id.huounion_privacy_tv_confirm).performClick();
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isPrivacyPolicy", false));
    assertEquals(ZTInitActivity.class.getName(), nextStarted(activity));
    assertTrue(activity.isFinishing());

    // After consent, a second launch skips the dialog and goes straight to ZTInitActivity; the
    // count stays at 1, the first launch's dialog.
    PrivacyPolicyActivity second = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    assertEquals(ZTInitActivity.class.getName(), nextStarted(second));
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void refusalAsksAgainAndCancelKillsWithoutConsent()
  {
    Dialog dialog = launch();
    // Traced: cancel shows the reminder title with the revoke label, confirm returns to the guide,
    // cancel shows the reminder again, and a second cancel kills the process.
    text(dialog, R.id.huounion_privacy_tv_cancel).performClick();
    assertEquals("温馨提示", text(dialog, R.id.huounion_privacy_tv_title).getText().toString());
    assertEquals("取消授权", text(dialog, R.id.huounion_privacy_tv_cancel).getText().toString());

    text(dialog, R.id.huounion_privacy_tv_confirm).performClick();
    assertEquals("个人信息保护指引", text(dialog, R.id.huounion_privacy_tv_title).getText().toString());

    text(dialog, R.id.huounion_privacy_tv_cancel).performClick();
    text(dialog, R.id.huounion_privacy_tv_cancel).performClick();
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    // A refusal stores nothing, so the next launch asks again.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("isPrivacyPolicy"));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void agreementLinkOpensTheWebPageOncePerSecond()
  {
    Dialog consent = launch();
    TextView content = text(consent, R.id.huounion_privacy_tv_content);
    Spanned spanned = (Spanned) content.getText();
    ClickableSpan protocol = spanned.getSpans(0, content.length(), ClickableSpan.class)[0];
    // The span covers the name with its brackets, while the web dialog's title below drops them.
    assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(protocol), spanned.getSpanEnd(protocol)).toString());

    tapLink(consent, 0);
    Dialog web = ShadowDialog.getLatestDialog();
    assertTrue(web instanceof WebViewDialog);
    assertEquals("用户协议", text(web, R.id.huounion_web_tv_title).getText().toString());
    WebView page = (WebView) web.findViewById(R.id.huounion_web_view);
    assertEquals("https://api.example/api/wap/user/agreement/protocol/4", shadowOf(page).getLastLoadedUrl());
    assertEquals(235, page.getLayoutParams().height);

    tapLink(consent, 1);
    // The second tap comes at once, inside the one-second window, so no new dialog opens.
    assertSame(web, ShadowDialog.getLatestDialog());

    // Returning true means links inside the page load in the same view, as the last loaded URL
    // shows.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://api.example/next"));
    assertEquals("https://api.example/next", shadowOf(page).getLastLoadedUrl());
    text(web, R.id.huounion_web_tv_confirm).performClick();
    assertFalse(web.isShowing());
  }

  @Test
  public void webPageIs400dpWideInLandscape()
  {
    // The qualifier is set before launch, so the orientation read while the dialog is built is
    // landscape.
    RuntimeEnvironment.setQualifiers("+land");
    launch();
    WebViewDialog web = new WebViewDialog(activity, "隐私政策", "https://api.example/policy");
    web.show();
    assertEquals(400, web.findViewById(R.id.huounion_web_ll_container).getLayoutParams().width);
    assertEquals(235, web.findViewById(R.id.huounion_web_view).getLayoutParams().height);
  }

  @Test
  public void missingAgreementUrlLogsAndOpensNothing()
  {
    launch();
    // The system's assets hold none of the app's files, so the agreement link has no URL to load.
    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(new ContextWrapper(activity) {
      public AssetManager getAssets()
      {
        return Resources.getSystem().getAssets();
      }
    });
    dialog.show();
    tapLink(dialog, 1);
    // No web dialog opened, so the consent dialog is still the latest, and the empty-link message
    // goes to the HuoUnion log.
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertTrue(ShadowLog.getLogsForTag("HuoUnion").stream().anyMatch(log -> log.msg.equals("传入的用户协议或隐私政策的链接为空")));
  }
}
