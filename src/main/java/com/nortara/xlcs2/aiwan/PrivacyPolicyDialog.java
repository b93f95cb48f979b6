/*
 * A bottom-anchored consent dialog that switches between two states in the same set of views. The
 * initial state shows intro text with two clickable links, two permission lines, and disagree and
 * agree buttons. Disagree switches to a confirm state, where one button kills the process and the
 * other returns to the initial state. Each link looks up a URL under a key in a bundled JSON asset
 * and opens a WebViewDialog, with a one-second tap throttle. Agree dismisses the dialog, stores
 * the consent flag, and calls the host activity's onClick, so the context must be a
 * PrivacyPolicyActivity.
 */
package com.nortara.xlcs2.aiwan;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huosdk.huounion.sdk.util.LogUtils;
import com.huosdk.huounion.sdk.util.MResource;

import f.x.tools.FileTools;
import f.x.tools.JsonTools;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicyDialog extends Dialog
{
  private static final String TAG = PrivacyPolicyDialog.class.getSimpleName();
  LinearLayout llContainer;
  TextView tvTitle;
  TextView tvContent;
  TextView tvContent2;
  TextView tvTip1;
  TextView tvTip2;
  TextView tvCancel;
  TextView tvConfirm;
  /**
   * Wall-clock time in ms of the last accepted link tap, shared by all four link spans. It starts
   * at zero, so the first tap always passes.
   */
  long lastClickTime = 0L;
  private Context context = null;
  private String USER_PROTOCOL_URL = "https://api.example/api/wap/user/agreement/protocol/4";
  private String USER_POLICY_URL = "https://api.example/api/wap/user/agreement/policy/4";

  public PrivacyPolicyDialog(Context context)
  {
    // The theme is resolved by name at runtime. The context is kept for asset reads, for
    // preferences and for the cast in the agree handler.
    super(context, MResource.getIdByName(context, "R.style.huo_sdk_custom_dialog"));
    this.context = context;
  }

  /**
   * Returns true when fewer than checkTime ms have passed since the last accepted tap, and only a
   * false result records the new time. Example with checkTime 1000: accepted at 10000, a tap at
   * 10600 returns true and keeps 10000, and a tap at 11000 returns false and records 11000.
   */
  public boolean isFastDoubleClick(long checkTime)
  {
    long time = System.currentTimeMillis();
    if (time - this.lastClickTime < checkTime) {
      return true;
    }
    this.lastClickTime = time;
    return false;
  }

  // Reads a value from the bundled game config asset, or null if unavailable
  private String GetAssetsGameConfig(String key) {
    // Returns null when the asset is absent, when the parsed JSON is null, or when an IOException
    // or JSONException occurs; getString throws the latter for a missing key.
    String res = null;
    InputStream inputStream = null;
    try {
      if (FileTools.existsFileInAssest(this.context.getAssets(), "qiaoqu_game_config.json")) {
        inputStream = this.context.getAssets().open("qiaoqu_game_config.json");
        JSONObject json = JsonTools.inputStream2Json(inputStream);
        if (json != null) {
          res = json.getString(key);
        }
        return res;
      }
      return res;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return res;
  }

  private void gotoWebViewDialog(String title, String url) {
    // Throttled taps are dropped silently, with no dialog and no log.
    if (isFastDoubleClick(1000L))
    {
      return;
    }if ((!TextUtils.isEmpty(title)) && (!TextUtils.isEmpty(url))) {
      WebViewDialog dialog = new WebViewDialog(this.context, title, url);
      dialog.show();
    } else {
      LogUtils.e("传入的用户协议或隐私政策的链接为空");
    }
  }

  private void setClickableRichText() {
    StringBuilder sb = new StringBuilder();
    sb.append("欢迎下载本游戏");
    sb.append(",");
    sb.append("我们非常重视个人信息和隐私保护。请在使用我们的服务前");
    sb.append(",");
    sb.append("详细阅读并同意");
    sb.append("《用户协议》");
    sb.append("和");
    sb.append("《隐私政策》");
    String textStr = sb.toString();

    // Each literal 1 counts one appended comma, so replacing a comma with a longer string shifts
    // the spans. Worked through: 7 + 1 + 26 + 1 + 7 gives start 42, adding 6 gives end 48, adding
    // 1 more gives start2 49, and end2 is the total length 55.
    int start = "欢迎下载本游戏".length() + 1 + "我们非常重视个人信息和隐私保护。请在使用我们的服务前".length() + 1 + "详细阅读并同意".length();

    int end = "欢迎下载本游戏".length() + 1 + "我们非常重视个人信息和隐私保护。请在使用我们的服务前".length() + 1 + "详细阅读并同意".length() + "《用户协议》".length();

    int start2 = "欢迎下载本游戏".length() + 1 + "我们非常重视个人信息和隐私保护。请在使用我们的服务前".length() + 1 + "详细阅读并同意".length() + "《用户协议》".length() + "和".length();

    int end2 = textStr.length();

    SpannableString ss = new SpannableString(textStr);
    ClickableSpan linkSpan = new ClickableSpan()
    {
      // Because super is not called, the link is drawn in this colour without the default
      // underline.
      public void updateDrawState(TextPaint ds)
      {
        ds.setColor(Color.parseColor("#FFE73D40"));
      }

      public void onClick(View view) {
        String url = PrivacyPolicyDialog.this.GetAssetsGameConfig("agreement_protocol");
        PrivacyPolicyDialog.this.gotoWebViewDialog("用户协议", url);
      }
    };
    ss.setSpan(linkSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    linkSpan = new ClickableSpan()
    {
      public void updateDrawState(TextPaint ds)
      {
        ds.setColor(Color.parseColor("#FFE73D40"));
      }

      public void onClick(View view)
      {
        String url = PrivacyPolicyDialog.this.GetAssetsGameConfig("agreement_policy");
        PrivacyPolicyDialog.this.gotoWebViewDialog("隐私政策", url);
      }
    };
    ss.setSpan(linkSpan, start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    this.tvContent.setText(ss);
    // A transparent highlight hides the background that LinkMovementMethod paints over a tapped
    // span.
    this.tvContent.setHighlightColor(Color.parseColor("#00000000"));
    // Without this movement method, taps never reach the ClickableSpan onClick handlers.
    this.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setClickableRichText2()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("不授权同意");
    sb.append("《用户协议》");
    sb.append("和");
    sb.append("《隐私政策》");
    sb.append("将无法进行游戏\n是否确认");
    sb.append("取消授权并退出游戏");
    String textStr = sb.toString();

    // Offsets trace as follows: start 5, end 11, start2 12, end2 18. Then 18 + 12 (the "\n" counts
    // as one char) gives start3 30, and end3 is the total length 39.
    int start = "不授权同意".length();

    int end = "不授权同意".length() + "《用户协议》".length();

    int start2 = "不授权同意".length() + "《用户协议》".length() + "和".length();

    int end2 = "不授权同意".length() + "《用户协议》".length() + "和".length() + "《隐私政策》".length();

    int start3 = "不授权同意".length() + "《用户协议》".length() + "和".length() + "《隐私政策》".length() + "将无法进行游戏\n是否确认".length();

    int end3 = textStr.length();

    SpannableString ss = new SpannableString(textStr);
    ClickableSpan linkSpan = new ClickableSpan()
    {
      public void updateDrawState(TextPaint ds)
      {
        ds.setColor(Color.parseColor("#FFE73D40"));
      }

      public void onClick(View view) {
        String url = PrivacyPolicyDialog.this.GetAssetsGameConfig("agreement_protocol");
        PrivacyPolicyDialog.this.gotoWebViewDialog("用户协议", url);
      }
    };
    ss.setSpan(linkSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    linkSpan = new ClickableSpan()
    {
      public void updateDrawState(TextPaint ds)
      {
        ds.setColor(Color.parseColor("#FFE73D40"));
      }

      public void onClick(View view)
      {
        String url = PrivacyPolicyDialog.this.GetAssetsGameConfig("agreement_policy");
        PrivacyPolicyDialog.this.gotoWebViewDialog("隐私政策", url);
      }
    };
    ss.setSpan(linkSpan, start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // The final phrase is only coloured and is not clickable.
    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF9990")), start3, end3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // Both rich-text builders write to tvContent, so switching states replaces the previous spans.
    this.tvContent.setText(ss);
    this.tvContent.setHighlightColor(Color.parseColor("#00000000"));
    this.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void setConfirmView() {
    // Gone views take no space, so the permission lines leave the confirm view.
    this.tvContent2.setVisibility(View.GONE);
    this.tvTip1.setVisibility(View.GONE);
    this.tvTip2.setVisibility(View.GONE);

    // The same views are relabelled and their listeners replaced, so no second dialog is created.
    this.tvTitle.setText("温馨提示");
    setClickableRichText2();
    this.tvCancel.setText("取消授权");
    this.tvConfirm.setText("我再想想");

    this.tvCancel.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        try {
          // Ends the app without writing the flag, so the next launch shows the dialog again.
          Process.killProcess(Process.myPid());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    this.tvConfirm.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Rebuilds the initial texts, visibility and listeners, replacing the confirm-state
        // listeners set here.
        PrivacyPolicyDialog.this.setInitView();
      }
    });
  }

  /**
   * Called from onCreate and from the confirm state, and it needs the view fields that onCreate
   * binds.
   */
  private void setInitView() {
    LogUtils.d("PrivacyPolicyDialog.onCreate-------------------------4");

    this.tvContent2.setVisibility(View.VISIBLE);
    this.tvTip1.setVisibility(View.VISIBLE);
    this.tvTip2.setVisibility(View.VISIBLE);

    this.tvTitle.setText("个人信息保护指引");
    setClickableRichText();
    this.tvContent2.setText("为了提供完整的游戏体验,我们会向您申请必要的权限和信息。您可选择同意或拒绝权限申请,如果拒绝可能会导致部分游戏体验异常。权限和信息包括：");

    this.tvTip1.setText("存储权限：实现帐号、图片的缓存和使用,图片保存与分享");
    this.tvTip2.setText("设备信息：读取设备唯一标识用于保护帐号安全");
    this.tvCancel.setText("不同意");
    this.tvConfirm.setText("同意");

    this.tvCancel.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        PrivacyPolicyDialog.this.setConfirmView();
      }
    });
    this.tvConfirm.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        // Dismissing before the hand-off keeps the dialog from staying on top when the activity
        // finishes.
        PrivacyPolicyDialog.this.dismiss();

        // The cast to PrivacyPolicyActivity throws ClassCastException if the dialog was built with
        // any other context.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PrivacyPolicyDialog.this.context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPrivacyPolicy", true);
        // commit writes synchronously, so the flag is stored before the activity moves on to the
        // game.
        editor.commit();
                ((PrivacyPolicyActivity) context).onClick(null);
      }
    });
  }

  protected void onCreate(Bundle savedInstanceState) {
    LogUtils.d("PrivacyPolicyDialog.onCreate-------------------------1");
    super.onCreate(savedInstanceState);

    // The layout and every view id are looked up by name at runtime, so renaming them in resources
    // breaks these lookups.
    setContentView(MResource.getIdByName(getContext(), "R.layout.qiaoqu_privacy_policy_dialog2"));

    this.llContainer = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_ll_container"));
    this.tvTitle = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_title"));
    this.tvContent = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_content"));
    this.tvContent2 = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_content2"));
    this.tvTip1 = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_tips1"));
    this.tvTip2 = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_tips2"));

    this.tvCancel = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_cancel"));
    this.tvConfirm = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_privacy_tv_confirm"));

    LogUtils.d("PrivacyPolicyDialog.onCreate-------------------------2");

    // Bottom-aligned, full-width dialog
    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges.
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    dialogWindow.setAttributes(lp);

    // Back presses and outside touches cannot dismiss the dialog, so agree or the process kill are
    // the only ways out.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    LogUtils.d("PrivacyPolicyDialog.onCreate-------------------------3");

    this.llContainer.setBackgroundResource(MResource.getIdByName(getContext(), "R.drawable.huouniongame_center_privacy_policy_bg"));

    // The dialog always opens in the initial state.
    setInitView();
  }
}
