/*
 * Base activity that owns an IabHelper for its lifetime and lets a subclass decide, through
 * isValidPurchase, which purchases count. onCreate sets up DataProvider and binds billing,
 * onActivityResult routes purchase results back, and onDestroy unbinds. pull and pay report to
 * PaymentUtil's onPull and onPay.
 */
package com.solrolix.pay.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的Activity继承它的子类（在线或离线验证），由PaymentUtil调用内购。
 * 
 */
public abstract class PurchaseActivity extends Activity {
	/** 应用在Google Play的许可密钥 */
	private String key;
	/** 购买界面的请求码 */
	private int removeADCode;
	private IabHelper iabHelper;

	public PurchaseActivity(String key, int removeADCode) {
		this.key = key;
		this.removeADCode = removeADCode;
	}

	protected abstract boolean isValidPurchase(Purchase info);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataProvider.init(this);
		iabHelper = new IabHelper(this);
		iabHelper.startSetup();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not from this activity's purchase request go to the superclass.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		iabHelper.dispose();
	}

	public void pull() {
		List<Purchase> owned = iabHelper.queryPurchases();
		if (owned == null) {
			PaymentUtil.onPull(PaymentUtil.STATUS_ERROR, null);
			return;
		}
		List<Purchase> valid = new ArrayList<Purchase>();
		for (Purchase p : owned) {
			// Owned purchases that the subclass rejects are left out of what pull reports.
			if (isValidPurchase(p))
				valid.add(p);
		}
		PaymentUtil.onPull(PaymentUtil.STATUS_OK, valid.toArray(new Purchase[valid.size()]));
	}

	public void pay(String productId, String payload) {
		iabHelper.launchPurchaseFlow(this, productId, removeADCode, payload, new IabHelper.OnIabPurchaseFinishedListener() {
			@Override
			public void onIabPurchaseFinished(IabResult result, Purchase info) {
				if (!result.isSuccess()) {
					Log.w("PurchaseActivity", "pay " + productId + ": " + result);
					PaymentUtil.onPay(PaymentUtil.STATUS_ERROR, null);
					return;
				}
				// A success always carries a parsed purchase; its order ID is recorded before
				// validation, so it is kept even when isValidPurchase rejects it.
				DataProvider.getDP().addBillID(info.getOrderId());
				PaymentUtil.onPay(isValidPurchase(info) ? PaymentUtil.STATUS_OK : PaymentUtil.STATUS_ERROR, info);
			}
		});
	}

	public void consume(List<Purchase> purchases, IabHelper.OnConsumeMultiFinishedListener listener) {
		iabHelper.consume(purchases, listener);
	}

}
