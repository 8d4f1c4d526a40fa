// Stand-in for China Mobile's MM in-app billing, which isn't here: every order is answered unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int ORDER_OK = 0;
	public static final int ORDER_FAILED = 1;

	public static void init(Context context, String appId, String appKey) {
		Log.i("Purchase", "init " + appId);
	}

	public static void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paycode, ORDER_FAILED, "MM billing is not here: unpaid");
	}
}
