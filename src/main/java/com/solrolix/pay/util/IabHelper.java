/*
 * Wraps Google Play's billing service for one-time "inapp" items: it binds to the service, lists
 * owned items, runs a purchase and consumes items. startSetup binds asynchronously, so service
 * stays null until the connection callback; each call checks it and answers with null or a failure
 * result while it is unset. A purchase spans two calls: launchPurchaseFlow stores the request code
 * and listener, and handleActivityResult, fed from the activity's onActivityResult, matches the
 * code, clears the listener and reports once. dispose unbinds and drops the service.
 */
package com.solrolix.pay.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play内购服务（In-app Billing API 3，商品类型"inapp"）的客户端：
 * 绑定服务、查询已拥有的商品、发起购买、消耗商品。
 * 
 */
public class IabHelper {
	/**
	 * Only code 0 is tested for success; the other three are the codes this class reports itself.
	 */
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	private static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";
	private static final String RESPONSE_CODE = "RESPONSE_CODE";

	private Context context;
	private IInAppBillingService service = null;
	/**
	 * Records whether bindService accepted the intent, so dispose only unbinds a connection that
	 * was made.
	 */
	private boolean bound = false;
	private int purchaseRequestCode;
	private OnIabPurchaseFinishedListener purchaseListener = null;

	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = IInAppBillingService.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}
	};

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeMultiFinishedListener {
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	public IabHelper(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public void startSetup() {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// bindService returns false when no service answers the intent; service then stays null,
		// and later calls report billing unavailable.
		bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	public void dispose() {
		if (bound)
			context.unbindService(connection);
		bound = false;
		service = null;
	}

	/**
	 * 已拥有、未消耗的商品；查询失败时返回null。
	 */
	public List<Purchase> queryPurchases() {
		if (service == null)
			return null;
		try {
			// A null continuation token asks for the first page of owned items.
			Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
			if (owned.getInt(RESPONSE_CODE) != BILLING_RESPONSE_RESULT_OK)
				return null;
			List<Purchase> purchases = new ArrayList<Purchase>();
			// With nothing owned the result is an empty list, not null.
			for (String purchaseData : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST"))
				purchases.add(new Purchase(purchaseData));
			return purchases;
		} catch (Exception e) {
			// Any failure, including purchase data that is not valid JSON, drops the whole list.
			return null;
		}
	}

	/**
	 * 打开购买界面，结果经handleActivityResult交给listener。
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, String payload, OnIabPurchaseFinishedListener listener) {
		if (service == null) {
			// Without a connection the listener is called at once with code 3, before this method
			// returns.
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service not connected"), null);
			return;
		}
		IabResult failure;
		try {
			Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
			int response = buyIntentBundle.getInt(RESPONSE_CODE);
			if (response == BILLING_RESPONSE_RESULT_OK) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// Stored before the screen opens, so the result that comes back through
				// handleActivityResult can be matched to this request.
				purchaseRequestCode = requestCode;
				purchaseListener = listener;
				act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
			failure = new IabResult(response, "Unable to buy " + sku);
		} catch (Exception e) {
			// Clears a listener stored just before startIntentSenderForResult threw, so a later
			// result with this code is not reported to it.
			purchaseListener = null;
			failure = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Unable to buy " + sku + ": " + e);
		}
		listener.onIabPurchaseFinished(failure, null);
	}

	/**
	 * 把购买界面的结果变成一笔Purchase或一次失败；不是购买请求的结果时返回false。
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A listener that is already cleared means the result was reported once; a repeat or
		// unrelated result is passed on.
		if (requestCode != purchaseRequestCode || purchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		// Example: a cancelled screen with null data gives 1; RESULT_OK with no data gives 6;
		// RESULT_OK with data lacking RESPONSE_CODE counts as 0.
		int response = resultCode != Activity.RESULT_OK ? BILLING_RESPONSE_RESULT_USER_CANCELED
				: data == null ? BILLING_RESPONSE_RESULT_ERROR : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		Purchase purchase = null;
		if (response == BILLING_RESPONSE_RESULT_OK) {
			try {
				purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
			} catch (Exception e) {
				// Unparseable purchase data turns a paid result into an error, and the purchase
				// stays null.
				response = BILLING_RESPONSE_RESULT_ERROR;
			}
		}
		listener.onIabPurchaseFinished(new IabResult(response, "Purchase finished"), purchase);
		return true;
	}

	/**
	 * 按token逐个消耗，每个商品一个IabResult。
	 */
	public void consume(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase p : purchases) {
			// Stays 3 when the service is unset, so every item still gets a result.
			int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
			try {
				if (service != null)
					response = service.consumePurchase(API_VERSION, context.getPackageName(), p.getToken());
			} catch (Exception e) {
				response = BILLING_RESPONSE_RESULT_ERROR;
			}
			results.add(new IabResult(response, "Consume " + p.getSku()));
		}
		// Called once, even for an empty list, with results aligned to purchases by index.
		listener.onConsumeMultiFinished(purchases, results);
	}

}
