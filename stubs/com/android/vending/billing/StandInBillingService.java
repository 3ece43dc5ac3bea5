/*
 * Stand-in for Google Play's billing service, which is not rebuilt here. It holds the purchases
 * owned, none at start, so it answers unpaid. Only a test's own call of pay() makes a purchase.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class StandInBillingService extends IInAppBillingService.Stub {
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final int ITEM_NOT_OWNED = 8;

	private final Context context;
	private final ArrayList<JSONObject> owned = new ArrayList<JSONObject>();
	private String sku;
	private String developerPayload;

	public StandInBillingService(Context context) {
		this.context = context;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
		Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage(context.getPackageName());
		Bundle answer = new Bundle();
		// Always succeeds, even for a SKU still owned, which Google Play refuses.
		answer.putInt(RESPONSE_CODE, 0);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		// Ignores type and continuation token and sends no signature lists, unlike Google Play.
		ArrayList<String> data = new ArrayList<String>();
		for (JSONObject purchase : owned)
			data.add(purchase.toString());
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, 0);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return answer;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (Iterator<JSONObject> i = owned.iterator(); i.hasNext();) {
			if (i.next().optString("purchaseToken").equals(purchaseToken)) {
				i.remove();
				return 0;
			}
		}
		return ITEM_NOT_OWNED;
	}

	/**
	 * For tests alone: pays for the SKU of the last getBuyIntent and returns the Intent that the
	 * purchase screen gives back.
	 */
	public synchronized Intent pay() throws Exception {
		JSONObject purchase = new JSONObject();
		purchase.put("orderId", "GPA." + UUID.randomUUID());
		purchase.put("packageName", context.getPackageName());
		purchase.put("productId", sku);
		purchase.put("purchaseTime", System.currentTimeMillis());
		purchase.put("purchaseState", 0);
		purchase.put("developerPayload", developerPayload);
		purchase.put("purchaseToken", UUID.randomUUID().toString());
		owned.add(purchase);
		return new Intent().putExtra(RESPONSE_CODE, 0).putExtra("INAPP_PURCHASE_DATA", purchase.toString());
	}
}
