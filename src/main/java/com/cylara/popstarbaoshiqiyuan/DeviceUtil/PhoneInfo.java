/*
 * Reads the SIM operator's display name from the given context's TelephonyManager, turning a null
 * name into an empty string.
 */
package com.cylara.popstarbaoshiqiyuan.DeviceUtil;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {

	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String name = tm.getSimOperatorName();
		return name == null ? "" : name;
	}
}
