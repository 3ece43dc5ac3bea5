/*
 * Online variant of the purchase activity that overrides only the validity hook, without
 * inspecting the purchase.
 */
package com.solrolix.pay.util;

/**
 * 服务器在线的情况下的内购，本地校验总是通过。
 * 
 */
public abstract class PurchaseOnlineActivity extends PurchaseActivity {

	public PurchaseOnlineActivity(String key, int removeADCode) {
		super(key, removeADCode);
	}

	@Override
	protected boolean isValidPurchase(Purchase info) {
		return true;
	}

}
