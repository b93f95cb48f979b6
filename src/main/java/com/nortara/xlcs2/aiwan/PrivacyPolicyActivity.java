/*
 * Launch gate that checks a stored consent flag before the game starts. On create it reads the
 * boolean "isPrivacyPolicy" from default shared preferences. If the flag is set, it starts
 * ZTInitActivity and finishes. Otherwise it shows PrivacyPolicyDialog. When the user agrees, that
 * dialog stores the flag and calls this activity's onClick to make the same hand-off. The back key
 * is consumed so the activity cannot be closed while the dialog is up.
 */
package com.nortara.xlcs2.aiwan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huosdk.huounion.sdk.util.MResource;

public class PrivacyPolicyActivity extends Activity
  implements View.OnClickListener
{
  public static final int SHOW_PRIVACY_POLICY = 2;
  public static final int NOT_SHOW_PRIVACY_POLICY = 1;
  private CheckBox agreementCheckBox;
  private TextView content;
  private Button enterGameButton;

  private void setupUI()
  {
    this.agreementCheckBox = findViewById(MResource.getIdByName(this, "R.id.huounion_cb_agreement"));
    this.content = findViewById(MResource.getIdByName(this, "R.id.huounion_tv_agreement_content"));
    this.enterGameButton = findViewById(MResource.getIdByName(this, "R.id.huounion_btn_enter_game"));
  }

  /**
   * Starts ZTInitActivity and then finishes, so pressing back from the game does not land here
   * again. The dialog calls this with a null view, which is safe because the body never reads the
   * parameter.
   */
  public void onClick(View view) {

			Intent intent = new Intent();
	 		intent.setClass(this, ZTInitActivity.class);
	 		startActivity(intent);
	 		PrivacyPolicyActivity.this.finish();
	}

  protected void onCreate(Bundle savedInstanceState)
  {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_init);
    	SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Defaults to false, so a first launch or cleared app data always shows the dialog.
    boolean isPrivacyPolicy = defaultPreferences.getBoolean("isPrivacyPolicy", false);
    // Once accepted, skip the dialog and go straight to the game
    if(isPrivacyPolicy){
    	Intent intent = new Intent();
		intent.setClass(this, ZTInitActivity.class);
		startActivity(intent);
		finish();
	}else{
     	// Passing this activity as the context matters, because the dialog later casts its context
     	// back to PrivacyPolicyActivity.
     	PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
     	dialog.show();
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Swallow the back key
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Consuming it keeps this activity alive behind the non-cancelable dialog.
      return true;
    }

    // Every key other than back gets the default handling.
    return super.onKeyDown(keyCode, event);
  }
}
