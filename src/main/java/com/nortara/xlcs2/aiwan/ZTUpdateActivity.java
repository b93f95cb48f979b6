/*
 * Shows the init layout, then starts ZTActivity and finishes itself, so the step passes straight
 * through to the game.
 */
package com.nortara.xlcs2.aiwan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The update step between ZTInitActivity and ZTActivity. Nothing gives it an update source, so it
 * shows the init screen and moves on to the game.
 */
public class ZTUpdateActivity extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_init);
    Intent intent = new Intent();
    intent.setClass(this, ZTActivity.class);
    startActivity(intent);
    // Finishing takes this step off the back stack, so leaving the game does not come back here.
    finish();
  }
}
