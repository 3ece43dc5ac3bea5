/*
 * Offline variant of the purchase activity that overrides only the validity hook, leaving the
 * decision to DataProvider's lookup of the bill ID.
 */
package com.solrolix.pay.util;

/**
 * 服务器离线的情况下验证内购。
 * 验证方法是：通过DataProvider查询账单ID（orderID）是否已记录，已记录则验证通过。
 * 
 */
public abstract class PurchaseOfflineActivity extends PurchaseActivity {

	public PurchaseOfflineActivity(String key, int removeADCode) {
		super(key, removeADCode);
	}

	@Override
	protected boolean isValidPurchase(Purchase info) {
		return DataProvider.getDP().checkBillID(info.getOrderId());
	}

}
