/*
 * Runs as the startup activity. It sets up full-screen display, checks runtime permissions and
 * only then lets the base class start game initialization. onCreate configures the window and
 * calls getRequest. getRequest either calls the base initGame directly or requests the missing
 * permissions, and the reply arrives in onRequestPermissionsResult, which decides the same way.
 * This class overrides initGame with an empty body, so base initialization happens only through
 * the explicit super.initGame calls here. permissionsGranted is shared between the permission flow
 * and enterUpdateActivity, which moves on to ZTUpdateActivity only while it is true.
 */
package com.nortara.xlcs2.aiwan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import f.x.AppManager;
import f.x.ndk.api.DBJNIInterface;
import f.x.sdk.ui.InitActivity;
import f.x.tools.DBLog;

import java.util.ArrayList;
import java.util.List;

public class ZTInitActivity extends InitActivity{
    /**
     * Starts true and becomes false while a request is pending. It then holds the outcome of the
     * request.
     */
    private boolean permissionsGranted = true;
    /**
     * With this array empty, the check loop adds nothing and getRequest goes straight to
     * super.initGame.
     */
    private static final String [] permissionsArray = new String[]{
    };
    //需要申请的权限列表
    private List<String> permissionsList = new ArrayList<String>();
    //请求码
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    /**
     * Below API 23, permissions are granted at install time, so init starts at once. From API 23
     * on, each permission not yet granted is collected once in permissionsList.
     */
    private void getRequest(Activity activity){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            super.initGame();
            return;
        }
        for (String permission:permissionsArray) {
            int hasPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                if(!permissionsList.contains(permission))
                    permissionsList.add(permission);
            }
        }

        // Only a non-empty list triggers a request. Otherwise nothing is missing and init
        // proceeds.
        if(!permissionsList.isEmpty())
        {
            permissionsGranted = false;
            // The answer comes back to onRequestPermissionsResult with request code 1.
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
        }
        else{
            super.initGame();
        }
    }
    /**
     * Uses the same API-level checks as the main game activity: basic hide flags for levels 12 to
     * 18, immersive sticky mode from 19 on, and no change when bHide is false.
     */
    public void NavigationBarStatusBar(boolean bHide)
	{
		if(bHide)
		{
            if(Integer.parseInt(DBJNIInterface.getOSVersion()) > Build.VERSION_CODES.HONEYCOMB && Integer.parseInt(DBJNIInterface.getOSVersion()) < Build.VERSION_CODES.KITKAT)
    		{
            	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    		}
            else if(Integer.parseInt(DBJNIInterface.getOSVersion()) >= Build.VERSION_CODES.KITKAT)
            {
            	getWindow().getDecorView().setSystemUiVisibility(
    					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    					| View.SYSTEM_UI_FLAG_FULLSCREEN
    					);
            }
		}
	}
    /**
     * Empty on purpose in effect, so any call to initGame does nothing. The base class's init is
     * reached only through super.initGame in getRequest and onRequestPermissionsResult.
     */
    @Override
    public void initGame()
    {

    }
    /**
     * Sets, on the shared settings, the app context, game folder name, resource folder name,
     * native library file and name, log file and log upload address. It also turns on multi-touch
     * and log printing.
     */
    @Override
    public void initSetting(boolean isDebug)
    {
        AppManager.getAppManager().getSettingInfo().setContext(this.getApplicationContext());
        AppManager.getAppManager().getSettingInfo().setGameDocName("com.nortara.xlcs2.aiwan");
        AppManager.getAppManager().getSettingInfo().setGameResDirName("Resource");
        AppManager.getAppManager().getSettingInfo().setSoFileName("libf.so");
        AppManager.getAppManager().getSettingInfo().setSoLibName("f");
        AppManager.getAppManager().getSettingInfo().setLogFileName("f.log");
        AppManager.getAppManager().getSettingInfo().setUpLoadFileUrl("http://logs.example/log/LogUpload");
        AppManager.getAppManager().setMultiTouch(true);
        AppManager.getAppManager().setPrintLog(true);
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationBarStatusBar(true);
        if (Integer.parseInt(DBJNIInterface.getOSVersion()) >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }

        // The permission check runs last, after the window flags are set.
        getRequest(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
{
    super.onWindowFocusChanged(hasFocus);
    if(hasFocus)
    {
        DBLog.e("onWindowFocusChanged:true");
    }
    else
    {
        DBLog.e("onWindowFocusChanged:false");

    }
    NavigationBarStatusBar(hasFocus);
}

    @Override
    public void enterUpdateActivity() {
        // While a request is pending or has been denied, the move to the update screen does not
        // happen.
        if(permissionsGranted)
        {
            super.enterUpdateActivity();
            Intent intent = new Intent();
            intent.setClass(this, ZTUpdateActivity.class);
            startActivity(intent);
            // Finishing this activity means Back from the update screen cannot return here.
            finish();
        }
    }

    /**
     * 响应授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // A single denied permission makes the result false. Empty arrays, which Android
                // delivers when a request is interrupted, leave it true.
                boolean allpermission =true;
                for (int a =0;a<permissions.length ; a++)
                {
                    if (grantResults[a] != PackageManager.PERMISSION_GRANTED)
                        allpermission = false;
                }
                permissionsGranted = allpermission;
                if(permissionsGranted)
                {
                    super.initGame();
                }
                else {
                    // The dialog cannot be cancelled, so OK, which closes this activity, is the
                    // only way out.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.request_permissions_fail)
                            .setCancelable(false)
                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ZTInitActivity.this.finish();
                                }
                            }).show();
                }

                break;
            // Results for any other request code go to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }


    }
}
