// Stand-in for China Mobile MM billing's answer to an order.
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onBillingFinish(String paycode, int code, String message);
}
