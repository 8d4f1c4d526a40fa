/*
 * Starts MM in-app purchases for the game's nine items and routes each billing answer back to the
 * game. init stores the activity and starts billing. Each buy method passes its item's paycode to
 * order, which calls Purchase.order on the UI thread with one shared listener. The listener reads
 * the IMSI and reduces the result code to paid or unpaid. It then calls the matching get method of
 * popstarbaoshiqiyuan, chosen by paycode.
 */
package com.cylara.popstarbaoshiqiyuan.egame;

import static com.cylara.popstarbaoshiqiyuan.egame.popstarbaoshiqiyuan.*;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/** Orders items through MM billing; each answer goes to the item's getX. Ids are placeholders. */
public class IAPHelper4MM {
	static final String APP_ID = "300000000000";
	static final String APP_KEY = "0000000000000000";

	/**
	 * The switch uses these as case labels, so they must stay compile-time constants; two equal
	 * values would not compile.
	 */
	static final String PAYCODE_10STARS = "30000000000001";
	static final String PAYCODE_15STARS = "30000000000002";
	static final String PAYCODE_30STARS = "30000000000003";
	static final String PAYCODE_50STARS = "30000000000004";
	static final String PAYCODE_100STARS1 = "30000000000005";
	static final String PAYCODE_100STARS2 = "30000000000006";
	static final String PAYCODE_200STARS = "30000000000007";
	static final String PAYCODE_200STARSNEW = "30000000000008";
	static final String PAYCODE_ALLGIFT = "30000000000009";

	private static Activity m_activity;

	/**
	 * One listener serves every order, so it tells items apart by the paycode it is handed back.
	 */
	static final OnPurchaseListener listener = new OnPurchaseListener() {
		public void onBillingFinish(String paycode, int code, String message) {
			// The IMSI is read when the answer arrives, not when the order is placed, and it needs
			// init to have stored the activity.
			String IMSI = ((TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			// Every code other than ORDER_OK counts as unpaid, and the message is passed on
			// unchanged.
			boolean paid = code == Purchase.ORDER_OK;
			// A paycode that matches no case is dropped without calling any get method.
			switch (paycode) {
			case PAYCODE_10STARS: get10stars(paycode, IMSI, paid, message); break;
			case PAYCODE_15STARS: get15stars(paycode, IMSI, paid, message); break;
			case PAYCODE_30STARS: get30stars(paycode, IMSI, paid, message); break;
			case PAYCODE_50STARS: get50stars(paycode, IMSI, paid, message); break;
			case PAYCODE_100STARS1: get100stars1(paycode, IMSI, paid, message); break;
			case PAYCODE_100STARS2: get100stars2(paycode, IMSI, paid, message); break;
			case PAYCODE_200STARS: get200stars(paycode, IMSI, paid, message); break;
			case PAYCODE_200STARSNEW: get200starsnew(paycode, IMSI, paid, message); break;
			case PAYCODE_ALLGIFT: getallgift(paycode, IMSI, paid, message); break;
			}
		}
	};

	public static void init(Activity activity) {
		m_activity = activity;
		Purchase.init(activity, APP_ID, APP_KEY);
	}

	/**
	 * runOnUiThread runs the order inline when called on the UI thread and posts it otherwise.
	 */
	static void order(final String paycode) {
		m_activity.runOnUiThread(new Runnable() {
			public void run() {
				Purchase.order(m_activity, paycode, listener);
			}
		});
	}

	public static void buy10stars() { order(PAYCODE_10STARS); }
	public static void buy15stars() { order(PAYCODE_15STARS); }
	public static void buy30stars() { order(PAYCODE_30STARS); }
	public static void buy50stars() { order(PAYCODE_50STARS); }
	public static void buy100stars1() { order(PAYCODE_100STARS1); }
	public static void buy100stars2() { order(PAYCODE_100STARS2); }
	public static void buy200stars() { order(PAYCODE_200STARS); }
	public static void buy200starsnew() { order(PAYCODE_200STARSNEW); }
	public static void buyallgift() { order(PAYCODE_ALLGIFT); }
}
