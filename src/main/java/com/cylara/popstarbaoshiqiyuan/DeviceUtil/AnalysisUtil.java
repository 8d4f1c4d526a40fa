/*
 * Holds static state used for analytics: the activity passed to init, plus a channel id and
 * channel type set from outside. It also looks up the app's version name, the ANDROID_ID and the
 * kind of network in use. init must run first, because the version, device id and network lookups
 * all go through the stored activity and throw NullPointerException while it is null.
 */
package com.cylara.popstarbaoshiqiyuan.DeviceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class AnalysisUtil {

	private static Activity m_activity;
	/**
	 * Both start empty and stay so until their setters run.
	 */
	private static String ChannelID = "";
	private static String ChannelType = "";

	public static void init(Activity activity) {
		m_activity = activity;
	}

	public static void setChannelID(String channelID) {
		ChannelID = channelID;
	}

	public static String getChannelID() {
		return ChannelID;
	}

	public static void setChannelType(String channelType) {
		ChannelType = channelType;
	}

	public static String getVersion() {
		try {
			return m_activity.getPackageManager().getPackageInfo(m_activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package manager does not know the package, this returns an empty version
			// instead of throwing.
			return "";
		}
	}

	public static String getDeviceID() {
		return Settings.Secure.getString(m_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** 0 when no network is connected, 1 on Wi-Fi, 2 on any other network. */
	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// For example, a connected mobile network gives 2, because anything other than TYPE_WIFI
		// counts as another network.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
