/*
 * Hosts the Cocos2d-x game as an Android activity and offers static methods for the game layer:
 * exit and more-games dialogs, URL opening, device, version, channel and operator queries, and
 * purchase requests. onCreate stores the activity and application context in static fields, then
 * sets up analytics, the helper and the in-app purchase helper. The static methods read those
 * fields, so none should run before onCreate. Purchases go out through IAPHelper4MM, and a
 * confirmed exit goes back into native code through mobileexit.
 */
package com.cylara.popstarbaoshiqiyuan.egame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.cylara.popstarbaoshiqiyuan.DeviceUtil.AnalysisUtil;
import com.cylara.popstarbaoshiqiyuan.DeviceUtil.PhoneInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class popstarbaoshiqiyuan extends Cocos2dxActivity {

	public static Context STATIC_REF = null;

	static {
		// Runs when the class initializes, so every native method below is bound before any of
		// them can be called.
		System.loadLibrary("cocos2dcpp");
	}

	protected void onCreate(Bundle savedInstanceState) {

		unnamed._7723.toast(this);
		
		super.onCreate(savedInstanceState);

		// The application context outlives this activity and is what getContext returns;
		// m_activity keeps the activity itself for UI work such as dialogs.
		STATIC_REF = this.getApplicationContext();
		m_activity = this;
		
		AnalysisUtil.init(m_activity);
		// The channel is read from the bundled XML before helper.init runs, which works because
		// LoadChannelID takes the context as an argument.
		AnalysisUtil.setChannelID(popstarbaoshiqiyuanHelper.LoadChannelID(m_activity));
		AnalysisUtil.setChannelType( "MM" );
		
		// Must come before any alert or openUrl call, because the helper uses its own stored
		// activity reference.
		popstarbaoshiqiyuanHelper.init(m_activity);

		IAPHelper4MM.init(m_activity);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// activityResult returns false in every case, so the superclass always handles the result.
		if(popstarbaoshiqiyuanHelper.activityResult(requestCode, resultCode, data)) return ;
		super.onActivityResult(requestCode, resultCode, data);
	}

	// static functions

	public static native void mobileexit();

	@Override
	public void onPause() {
		popstarbaoshiqiyuanHelper.pause();
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	public void onResume() {
		popstarbaoshiqiyuanHelper.resume();
		super.onResume();
		EgameAgent.onResume(this);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	static Activity m_activity;

	public static Context getContext() {
		return STATIC_REF;
	}

	public static String getDeviceID() {
		return AnalysisUtil.getDeviceID();
	}

	// exit game with UI
	private static void exitGame2() {

		CheckTool.exit(m_activity, new ExitCallBack() {
			@Override
			public void exit() {
				popstarbaoshiqiyuan.mobileexit();
			}
			@Override
			public void cancel() {
				popstarbaoshiqiyuanHelper.alert("取消退出");
			}
		});
	}

	public static String mobileexitgame() {

		// Shows the exit dialog on the UI thread and returns an empty string at once, before the
		// user answers. Confirming calls native mobileexit, and cancelling shows a toast through
		// the helper.
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				CheckTool.exit(m_activity, new ExitCallBack() {
					@Override
					public void exit() {
						popstarbaoshiqiyuan.mobileexit();
					}
					@Override
					public void cancel() {
						popstarbaoshiqiyuanHelper.alert("取消退出");
					}
				});

			}

		});

		return "";

	}

	public static String moregame() {

		// Opens CheckTool's more-games view on the calling thread, not posted to the UI thread,
		// then returns an empty string.
		CheckTool.more(m_activity);
		return "";
	}

	public static void openUrl(String url) {
		popstarbaoshiqiyuanHelper.openUrl(url);
	}

	public static String getVersion()
	{
		return AnalysisUtil.getVersion();
	}
	
	public static String getChannel() {
		return AnalysisUtil.getChannelID();
	}

	public static String getOperator()
	{
		String ret = "CMMM";
		
		// Defaults to CMMM. An operator name containing the first string maps to CUWO; otherwise,
		// one containing the second maps to CTAI. Any other name, including an empty one, keeps
		// CMMM.
		if ( PhoneInfo.getOperator(m_activity).contains("中国联通") ) {
			ret = "CUWO";
		} 
		else if ( PhoneInfo.getOperator(m_activity).contains("中国电信") ) {
			ret = "CTAI";
		}
		
		return ret;
	}
	
	public static int getNetworkState()
	{
		return AnalysisUtil.getNetworkState();
	}
	
	public static void showFullAd() {
		popstarbaoshiqiyuanHelper.showFullAd();
	}
	
	/**
	 * Each pair declares a native method taking a service id, IMSI, success flag and message, plus
	 * a buy method that forwards to the matching IAPHelper4MM purchase.
	 */
	public native static void get10stars(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy10stars() { IAPHelper4MM.buy10stars(); }

	public native static void get15stars(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy15stars() { IAPHelper4MM.buy15stars(); }
	
	public native static void get30stars(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy30stars() { IAPHelper4MM.buy30stars(); }
	
	public native static void get50stars(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy50stars() { IAPHelper4MM.buy50stars(); }
	
	public native static void get100stars1(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy100stars1() { IAPHelper4MM.buy100stars1(); }
	
	public native static void get100stars2(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy100stars2() { IAPHelper4MM.buy100stars2(); }

	public native static void get200stars(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy200stars() { IAPHelper4MM.buy200stars(); }
	
	public native static void get200starsnew(String serviceid, String IMSI, boolean bSuccess, String message);
	public static void buy200starsnew() { IAPHelper4MM.buy200starsnew(); }
	
    public native static void getallgift(String serviceid, String IMSI, boolean bSuccess, String message);
    public static void buyallgift() { IAPHelper4MM.buyallgift(); }

	/**
	 * Both leaderboard methods return without doing anything.
	 */
	public static void showLeaderBoards() {
		return ;
	}
	 
	public static void pushScore(int nScore) {
		return ;
	}

}
