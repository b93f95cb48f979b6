/*
 * Serves as the game's main activity and connects the Cocos2d-x Lua game to the HuoUnion SDK. It
 * also acts as the SDK callback for init, login, logout, pay, exit and role submission. onCreate
 * stores the application context, sets up crash reporting and full-screen display, and then starts
 * SDK init, whose result arrives in onInitResult. Login success builds a session JSON, and
 * createSid publishes it through AppManager.setLoginMsg. Logout clears that message and sends Lua
 * back to its login scene. Game actions arriving through doActionFromGame pull role data from the
 * Lua function GetGameInfo into the role fields and submit it to the SDK. Pay requests from the
 * game become SDK orders.
 */
package com.nortara.xlcs2.aiwan;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.app.ToastUtils;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.HuoUnionPay;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;
import com.huosdk.huounion.sdk.util.PhoneUtil;
import com.tencent.bugly.crashreport.CrashReport;

import f.x.AppManager;
import f.x.ndk.api.DBJNIInterface;
import f.x.pojo.PayInfo;
import f.x.pojo.PlatformInfo;
import f.x.sdk.ui.GameAcitivity;
import f.x.tools.DBLog;
import f.x.tools.FileTools;
import f.x.tools.JsonTools;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ZTActivity extends GameAcitivity implements IHuoUnionSDKCallback{
	/**
	 * Static so that GetAssetsGameConfig can reach the assets. It stays null until onCreate runs.
	 */
	public static Context appContext;
private static final String TAG = ZTActivity.class.getSimpleName();
	/**
	 * Set only in onInitResult, and true only after a result code of 1.
	 */
	private boolean sdkIsInitialized;
	/**
	 * Holds the last network warning so checkNetwork can cancel it before building another, which
	 * prevents stacked dialogs.
	 */
	private AlertDialog dialog;
	private TextView tv_userInfo;
	/**
	 * True only after setUserInfo has parsed every role field. ucSdkSubmitExtendData clears it
	 * before each attempt.
	 */
	private boolean mIsInitUserInfo = false;
	/**
	 * These role fields hold the strings read from GetGameInfo. Level, vip and power are parsed to
	 * int only when submitted.
	 */
	private String mRoleLevel;
	private String mRoleId;
	private String mRoleName;
	private String mServerId;
	private String mServerName;
	private String mCreateRoleTime;
	private String mVip;
	private String mBattlePower;
	/**
	 * Reads one key from qiaoqu_game_config.json in assets. It returns null if the file is absent,
	 * cannot be read or parsed, or lacks the key. appContext must already be set in onCreate, or
	 * this throws NullPointerException.
	 */
	public static String GetAssetsGameConfig(String keyName) {
		String ret = null;
		try {
			// The existence check lets a missing file return null without raising an IOException.
			if(FileTools.existsFileInAssest(appContext.getAssets(), "qiaoqu_game_config.json")){
				JSONObject cfgObj = JsonTools.inputStream2Json(appContext.getAssets().open("qiaoqu_game_config.json"));
				if (cfgObj != null) {
					ret = cfgObj.getString(keyName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return ret;
	}
	//从CP MEROID 转换到SUBCHANNEL
	private String GetSubChannel(String cpMemId)
	{
		// Returns the text before the first "|", so "12|abc" gives "12" and "|abc" gives an empty
		// string. An id without "|" gives "999".
		int indx =cpMemId.indexOf("|");
		if(indx == -1)
			return "999";
		return cpMemId.substring(0,indx);
	}
	/**
	 * Cancels any earlier warning, then shows a new one only when no network is available. When a
	 * network is present, no dialog is shown.
	 */
	private void checkNetwork()
	{
		if(dialog != null)
		{
			dialog.cancel();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (!PhoneUtil.isNetworkAvailable())
		{
			builder.setMessage("网络未连接,请设置网络");
			builder.setPositiveButton("已打开", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					// initSDK in this class only resets the login message to empty; it does not
					// check the network again.
					initSDK();
				}
			});
			builder.setNegativeButton("退出", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					try
					{
						finish();
						// finish alone would leave the process running, so the process is also
						// killed to end the whole game.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			dialog = builder.create();
			dialog.show();
		}
	}
	private void exitGame()
	{
		HuoUnionHelper.getInstance().exitGame();
	}
	/**
	 * Registers Bugly crash reporting with a callback that adds the Lua traceback and the crash
	 * details to each report.
	 */
	private void initCrashReport()
	{
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
		strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
			public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
				LinkedHashMap<String, String> crashHandleMap = new LinkedHashMap<String, String>();
				try {
					// The Lua call is wrapped in its own try, so if it fails the crash type,
					// message and stack are still recorded.
					String luaTraceback = Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GetLuaTrackbackStr", "");
					crashHandleMap.put("luaTrackbackStr", luaTraceback);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				crashHandleMap.put("crashType", "" + crashType);
				crashHandleMap.put("errorType", errorType);
				crashHandleMap.put("errorMessage", errorMessage);
				crashHandleMap.put("errorStack", errorStack);
				return crashHandleMap;
			}

			public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
				try {
					// The extra data attached to each report is this fixed UTF-8 text.
					return "Extra data.".getBytes("UTF-8");
				} catch (Exception ex) {
					return null;
				}
			}
		});
		// The third argument, true, turns on Bugly's debug mode.
		CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
	}
	private void initSpeechManager()
	{
	}
	private void initShareManager()
	{
	}

	/**
	 * Reads role data from the Lua function GetGameInfo as JSON. A missing key or bad JSON is only
	 * printed, and it can leave some fields updated while the flag stays false.
	 */
	private void setUserInfo() {
		String strCallback = "";
		try {
			strCallback = Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GetGameInfo", "");
			JSONObject gameInfo = new JSONObject(strCallback);
			mRoleLevel = gameInfo.getString("lv");
			// A level of "-1" is reported as "1".
			if (mRoleLevel.equals("-1")) {
				mRoleLevel = "1";
			}
			mRoleId = gameInfo.getString("role_id");
			mRoleName = gameInfo.getString("role_name");
			mServerId = gameInfo.getString("server_id");
			mServerName = gameInfo.getString("server_name");
			mVip = gameInfo.getString("vip_lv");
			mCreateRoleTime = gameInfo.getString("create_role_time");
			mBattlePower = gameInfo.getString("battle_power");
			// Set last, so it becomes true only when every getString above has succeeded.
			mIsInitUserInfo = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Submits one role event to the SDK. doActionFromGame passes "1" when entering the game, "2"
	 * on role creation and "3" on level-up.
	 */
	private void ucSdkSubmitExtendData(String event) {
		// Cleared first so an earlier successful read cannot cause a submission when this read
		// fails.
		mIsInitUserInfo = false;
		setUserInfo();
		if(mIsInitUserInfo) {
			HuoUnionUserInfo userInfo = new HuoUnionUserInfo();
			userInfo.setEvent(event);
			userInfo.setServerId(mServerId);
			userInfo.setServerName(mServerName);
			// Online time is sent in seconds, so 1700000000123 ms becomes 1700000000.
			userInfo.setOnlineTime(System.currentTimeMillis() / 1000);
			userInfo.setRoleId(mRoleId);
			userInfo.setRoleName(mRoleName);
			// A non-numeric level, vip or battle power throws NumberFormatException out of this
			// method, because only setUserInfo catches exceptions.
			userInfo.setRoleLevel(Integer.parseInt(mRoleLevel));
			userInfo.setRoleVip(Integer.parseInt(mVip));
			userInfo.setRolePower(Integer.parseInt(mBattlePower));
			HuoUnionUser.getInstance().submitRoleEvent(userInfo);
			Log.e("GameSDK", "提交游戏扩展数据功能调用成功" + event);
		} else {
			Log.e("GameSDK", "提交游戏扩展数据功能调用失败" + event);
		}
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
		// Focus gain re-hides the system bars. A value of false passes through and changes
		// nothing.
		NavigationBarStatusBar(hasFocus);
	}

	/**
	 * Acts only when bHide is true. The OS version string comes from JNI and is parsed to an API
	 * level. Levels 12 to 18 get the basic hide flags, and 19 and above get immersive sticky mode.
	 * Lower levels are left as they are.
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
            	// In immersive sticky mode a swipe shows the bars only for a moment, and the
            	// layout flags stop the game view from resizing when they appear.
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
     * Adds the platform login URL under the field name given by the settings, then stores the JSON
     * string as the login message. If the put fails, the JSON is still stored without that field.
     */
    @Override
    public void createSid(JSONObject sidJson) {
		try
		{
			sidJson.put(AppManager.getAppManager().getSettingInfo().getLoginActionField(), AppManager.getAppManager().getPlatformInfo().getLogin_url());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	DBLog.e(" i am the createSid!----sid = " + sidJson.toString());
		AppManager.getAppManager().setLoginMsg(sidJson.toString());
    }
	/**
	 * The base handler runs first. Only these three action names lead to a role submission here,
	 * and all other actions are left to the base class.
	 */
	@Override
	public void doActionFromGame(String action, String bssm) {
		super.doActionFromGame(action, bssm);
		if ("ucSdkSubmitExtendData".equals(action)) {
			ucSdkSubmitExtendData("1");
		} else if ("updateLevel".equals(action)) {
			ucSdkSubmitExtendData("3");
		} else if ("createPlayerNotify".equals(action)) {
			ucSdkSubmitExtendData("2");
		}
	}
    @Override
    public void exitSDK() {
    	exitGame();
    }

    @Override
    public void gotoHome() {
    	DBLog.e(" i am the gotoHome!");
    }

    @Override
    public void gotoLogin() {
    	DBLog.e(" i am the gotoLogin!");
    	HuoUnionUser.getInstance().login();
    }
 /**
  * Builds an SDK order from the game's pay info. A non-numeric amount or goods count throws before
  * pay is called.
  */
 @Override
    public void gotoPay(PayInfo payinfo) {
    	
    	DBLog.e(" i am the gotoPay! And the payInfo = " + payinfo.toString());
    	String exdata = payinfo.getPayParam() + "_" + payinfo.getPassport();

        Order ord = new Order();
        // The CP order id is the current time in milliseconds, written as a string.
        ord.setCpOrderId(System.currentTimeMillis() + "");
        ord.setCurrency("CNY");
        ord.setProductPrice(Float.parseFloat(payinfo.getAmount()));
        ord.setProductName(payinfo.getGoodsName());
        ord.setExt(payinfo.getPayParam());
        ord.setProductCnt(Integer.parseInt(payinfo.getGoodsCount()));
        ord.setIsStandard(2);
		// The sub channel is set in onLoginSuccess from the member id prefix. For sub channel "24"
		// the description is sent as "0".
		if(AppManager.getAppManager().getPlatformInfo().getSubChannel().equals("24")) {
			ord.setProductDesc("0");
		}else{
			ord.setProductDesc(payinfo.getGoodsDesc());
		}
        ord.setProductId(payinfo.getGoodsId());

		HuoUnionPay.getInstance().pay(ord);
    }

    /**
     * Only resets the login message. The SDK itself is initialized in onCreate.
     */
    @Override
    public void initSDK() {
		AppManager.getAppManager().setLoginMsg("");
    }

    @Override
    public void logoutSDK() {
		HuoUnionUser.getInstance().logout();
    }

@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the SDK before the base activity handles them.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Back does not close the activity directly but starts the SDK exit flow, whose answer arrives
     * in onExitGameResult.
     */
    @Override
    public void onBackPressed() {
       HuoUnionHelper.getInstance().exitGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// Stored first so the static config reader and the later setup steps can use the context.
		appContext = getApplicationContext();
		initCrashReport();
		initSpeechManager();
		initShareManager();
		NavigationBarStatusBar(true);
		// On API 28 and later the layout extends into short-edge display cutouts.
		if (Integer.parseInt(DBJNIInterface.getOSVersion()) >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

        // Tells the SDK whether the orientation is still undefined at startup.
        boolean isOrientationUndefined = getResources().getConfiguration().orientation == Configuration.ORIENTATION_UNDEFINED;
        // Init reports back asynchronously through onInitResult, which may call it again.
        HuoUnionHelper.getInstance().init(this, this, isOrientationUndefined);

    }

    @Override
    public void onDestroy() {
		super.onDestroy();
    }

    /**
     * 退出回调
     */
@Override
    public void onExitGameResult(int code) {
        Log.d(TAG, "onExistResult is " + code);
        // 1 ends the process, 0 keeps the game running and -1 shows the SDK's default exit UI. Any
        // other code is ignored.
        switch (code) {
            case 1: {
                Cocos2dxHelper.terminateProcess();
            }
            break;
            case 0: {
                //不退出游戏
            }
            break;
            case -1: {
                HuoUnionHelper.getInstance().showDefaultExitUI();
            }
            break;
        }
    }

    /**
     * 初始化回调
     *
     * @param code 1：初始化成功 -1：初始化失败（异常）
     * @param msg  初始化消息
     */
@Override
    public void onInitResult(int code, String msg) {
        Log.d(TAG, "onResult code is " + code + " msg is " + msg);
        switch (code) {
            // On failure the message is shown and init is retried with the same arguments, and the
            // retry reports back here again.
            case -1: {
                //弹出提示，并再次调用初始化
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                boolean isOrientationUndefined = getResources().getConfiguration().orientation == Configuration.ORIENTATION_UNDEFINED;
                HuoUnionHelper.getInstance().init(ZTActivity.this, ZTActivity.this, isOrientationUndefined);
            }
            break;
        }
        // AppManager's init state is set only on success. Other codes leave it unchanged.
        sdkIsInitialized = code == 1;
        if (sdkIsInitialized) {
			AppManager.getAppManager().setSDKInitState(1);
        }
        // Runs after every init result, including the failure that has just started a retry.
        checkNetwork();
    }
 @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登陆失败回调
     *
     * @param code 失败码
     * @param msg  登陆失败相关消息
     */
@Override
    public void onLoginFail(int code, String msg) {
        Log.d(TAG, "onLoginResult code is " + code + " msg is " + msg);
		AppManager.getAppManager().setLoginMsg("");
    }

    /**
     * 登陆成功回调,调用登陆接口登陆成功结果数据
     *
     * @param userToken 用户登陆后的相关信息
     */
@Override
    public void onLoginSuccess(UserToken userToken) {

        StringBuilder sb = new StringBuilder("\n实名认证信息：");
        if (userToken.authInfo != null && userToken.authInfo.isAuthentication) {
            sb.append(" 已认证 \n");
            sb.append("  姓名：").append(userToken.authInfo.realname);
            sb.append("  身份证号：").append(userToken.authInfo.idNumber);
        } else {
            sb.append(" 未认证 \n");
        }
		// Builds the session JSON for the game server. imei, mac and imsi are sent as "0" and the
		// version as "v8".
		JSONObject sidinfo = new JSONObject();
		PlatformInfo info = AppManager.getAppManager().getPlatformInfo();
		try {

			sidinfo.put("game_mark", info.getGameMark());
			sidinfo.put("flag", info.getGameFlag());
			sidinfo.put("mem_id", userToken.cp_mem_id);
			sidinfo.put("user_token", userToken.cp_user_token);
			sidinfo.put("os", "android");
			sidinfo.put("os_ver", DBJNIInterface.getOSVersion());
			sidinfo.put("mobile", DBJNIInterface.getPhoneModelJNI());
			sidinfo.put("net", DBJNIInterface.getNetTypeJNI());
			sidinfo.put("imei", "0");
			sidinfo.put("mac", "0");
			sidinfo.put("imsi", "0");
			sidinfo.put("version", "v8");
			// The sub channel is taken from the prefix of cp_mem_id before "|", and gotoPay reads
			// it later.
			AppManager.getAppManager().getPlatformInfo().setSubChannel(GetSubChannel(userToken.cp_mem_id));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // createSid adds the login URL and publishes the JSON as the login message.
        createSid(sidinfo);
    }

    /**
     * 账号注销成功回调
     */
@Override
    public void onLogoutFinished(int code) {
        // The reset and the Lua call GoEnterLoginScene run on the GL thread, where Lua is driven.
        Log.d(TAG, "onLogoutFinished");
		//SDK账号退出需要处理，将游戏内userinfo 清空
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AppManager.getAppManager().setLoginMsg("");
				Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GoEnterLoginScene", "");
			}
		});

    }

@Override
    protected void onNewIntent(Intent intent) {
        HuoUnionHelper.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 支付失败回调
     *
     * @param code 失败码
     * @param msg  支付失败相关消息
     */

@Override
    public void onPayFail(int code, String msg) {
        // Every failure shows its code, and code -1 also shows the SDK's message.
        ToastUtils.show("支付失败:" + code);
        Log.d(TAG, "onPayResult code is " + code + " msg is " + msg);
        switch (code) {
            case -1: {
                //错误
                ToastUtils.show(msg);
            }
            break;
        }
    }

    /**
     * 支付成功回调
     */
@Override
    public void onPaySuccess() {
        Log.d(TAG, "onPaySuccess");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the base activity first and then the SDK.
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passes restarts on to the SDK.
        HuoUnionHelper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
/**
     * 提交角色信息结果
     *
     * @param code 结果码
     * @param msg  结果消息
     */
@Override
    public void submitRoleEventResult(int code, String msg) {
        Log.d(TAG, "submitRoleEventResult code=" + code + "  msg=" + msg);
    }
}
