/*
 * Robolectric tests that start the popstarbaoshiqiyuan activity and drive its static entry points:
 * exit, more games, URL opening, device and network queries, operator codes and purchases.
 * ShadowGame swaps the activity's get methods and mobileexit for recorders. Each recorder appends
 * one line to a shared static list, so a test checks what reached the game by comparing that list.
 * launch() runs before each test: it clears the list, builds a resumed activity and fixes the IMSI
 * that the purchase listener reads.
 */
package com.cylara.popstarbaoshiqiyuan.egame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = popstarbaoshiqiyuanTest.ShadowGame.class)
public class popstarbaoshiqiyuanTest {

	/** Records the activity's native calls, which have no library behind them here. */
	@Implements(popstarbaoshiqiyuan.class)
	public static class ShadowGame extends ShadowActivity {
		/**
		 * The list is static, so it outlives each test instance; without the clear in launch(),
		 * one test's calls would appear in the next test's assertions.
		 */
		static final List<String> calls = new ArrayList<>();

		static void got(String name, String paycode, String IMSI, boolean paid, String message) {
			calls.add(name + " " + paycode + " " + IMSI + " " + paid + " " + message);
		}

		@Implementation protected static void mobileexit() { calls.add("mobileexit"); }
		@Implementation protected static void get10stars(String p, String i, boolean b, String m) { got("10stars", p, i, b, m); }
		@Implementation protected static void get15stars(String p, String i, boolean b, String m) { got("15stars", p, i, b, m); }
		@Implementation protected static void get30stars(String p, String i, boolean b, String m) { got("30stars", p, i, b, m); }
		@Implementation protected static void get50stars(String p, String i, boolean b, String m) { got("50stars", p, i, b, m); }
		@Implementation protected static void get100stars1(String p, String i, boolean b, String m) { got("100stars1", p, i, b, m); }
		@Implementation protected static void get100stars2(String p, String i, boolean b, String m) { got("100stars2", p, i, b, m); }
		@Implementation protected static void get200stars(String p, String i, boolean b, String m) { got("200stars", p, i, b, m); }
		@Implementation protected static void get200starsnew(String p, String i, boolean b, String m) { got("200starsnew", p, i, b, m); }
		@Implementation protected static void getallgift(String p, String i, boolean b, String m) { got("allgift", p, i, b, m); }
	}

	static final String IMSI = "460001234567890";

	ActivityController<popstarbaoshiqiyuan> controller;
	popstarbaoshiqiyuan activity;

	@Before
	public void launch() {
		ShadowGame.calls.clear();
		// setup() takes the activity through create, start and resume and makes it visible, so
		// every test body begins with a resumed activity.
		controller = Robolectric.buildActivity(popstarbaoshiqiyuan.class).setup();
		activity = controller.get();
		// This is set after setup() yet still seen by purchases, because the listener reads the
		// subscriber id only when an answer arrives.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(IMSI);
	}

	@Test
	public void start() {
		// The expected text is the toast _7723.toast shows, and Cocos2dxActivity sets whatever
		// onCreateView returns as the content view.
		assertEquals("7723", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(activity).getContentView() instanceof Cocos2dxGLSurfaceView);
		// assertSame compares identity, so getContext must return the application context object
		// itself.
		assertSame(activity.getApplicationContext(), popstarbaoshiqiyuan.getContext());
		assertTrue(activity.isResumed());
	}

	@Test
	public void pauseAndResume() {
		controller.pause();
		assertFalse(activity.isResumed());
		controller.resume();
		assertTrue(activity.isResumed());
	}

	@Test
	public void openUrl() {
		popstarbaoshiqiyuan.openUrl("http://example.com/");
		// Robolectric does not really start activities; getNextStartedActivity hands back the
		// intent that was sent, here a view intent carrying the URL as data.
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("http://example.com/", it.getDataString());
		// No assertion follows, so this call passes as long as openUrl returns without throwing.
		popstarbaoshiqiyuan.openUrl(null);
	}

	@Test
	public void exitConfirmedOrCancelled() {
		// mobileexitgame returns an empty string at once; the user's choice arrives later through
		// the dialog.
		assertEquals("", popstarbaoshiqiyuan.mobileexitgame());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a handler message, so the listener runs only
		// once the main looper is idled.
		shadowOf(getMainLooper()).idle();
		assertEquals("[mobileexit]", ShadowGame.calls.toString());

		popstarbaoshiqiyuan.mobileexitgame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		// Cancelling must show the cancel toast and record nothing, so the list still holds only
		// the first exit.
		assertEquals(1, ShadowGame.calls.size());
	}

	@Test
	public void moreGames() {
		assertEquals("", popstarbaoshiqiyuan.moregame());
		// The prefix is the start of the toast that CheckTool.more shows.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("更多游戏"));
	}

	@Test
	public void channel() {
		assertEquals("0000000000", popstarbaoshiqiyuan.getChannel());
	}

	@Test
	public void version() {
		assertEquals("1.0", popstarbaoshiqiyuan.getVersion());
	}

	@Test
	public void deviceId() {
		// Writing ANDROID_ID into Robolectric's secure settings first makes the value read back
		// known.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		assertEquals("a1b2c3d4", popstarbaoshiqiyuan.getDeviceID());
	}

	@Test
	public void networkState() {
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		// Robolectric's default active network is a connected mobile one, hence 2; switching its
		// type to Wi-Fi gives 1, and no active network gives 0.
		assertEquals(2, popstarbaoshiqiyuan.getNetworkState());
		shadowOf(cm.getActiveNetworkInfo()).setConnectionType(ConnectivityManager.TYPE_WIFI);
		assertEquals(1, popstarbaoshiqiyuan.getNetworkState());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, popstarbaoshiqiyuan.getNetworkState());
	}

	@Test
	public void operator() {
		String[][] cases = { { "中国联通", "CUWO" }, { "中国电信", "CTAI" }, { "中国移动", "CMMM" } };
		for (String[] c : cases) {
			// The shadow is set to each operator name before the call, so each name must map to
			// its own four-letter code.
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperatorName(c[0]);
			assertEquals(c[1], popstarbaoshiqiyuan.getOperator());
		}
	}

	@Test
	public void eachBuyIsAnsweredUnpaidToItsOwnGet() throws Exception {
		String[] items = { "10stars", "15stars", "30stars", "50stars", "100stars1", "100stars2", "200stars", "200starsnew", "allgift" };
		List<String> expected = new ArrayList<>();
		for (String item : items) {
			// Buy methods are looked up by name and invoked as static methods with a null target;
			// for example, "buy" + "100stars1" gives buy100stars1.
			popstarbaoshiqiyuan.class.getMethod("buy" + item).invoke(null);
			// The paycode is read by field name: "200starsnew" upper-cased gives
			// PAYCODE_200STARSNEW, and "allgift" gives PAYCODE_ALLGIFT.
			String paycode = (String) IAPHelper4MM.class.getDeclaredField("PAYCODE_" + item.toUpperCase()).get(null);
			// The stub Purchase answers every order at once with ORDER_FAILED and its fixed
			// message. runOnUiThread runs inline on the test's main thread, so each line is
			// already recorded when invoke returns.
			expected.add(item + " " + paycode + " " + IMSI + " false MM billing is not here: unpaid");
		}
		// Comparing whole lists in order also catches a paycode routed to the wrong get method or
		// answered twice.
		assertEquals(expected, ShadowGame.calls);
	}

	@Test
	public void paidAnswerReachesItsGet() {
		// The listener is called directly because the stub Purchase never answers ORDER_OK; this
		// is the only way to reach paid == true here.
		IAPHelper4MM.listener.onBillingFinish(IAPHelper4MM.PAYCODE_10STARS, mm.purchasesdk.Purchase.ORDER_OK, "paid");
		assertEquals("[10stars " + IAPHelper4MM.PAYCODE_10STARS + " " + IMSI + " true paid]", ShadowGame.calls.toString());
	}
}
