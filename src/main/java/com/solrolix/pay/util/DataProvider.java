/*
 * Keeps one process-wide instance that records order IDs as boolean keys in the private "bill_ids"
 * preferences. getDP returns null until init has run, and checkBillID is false for any ID never
 * added.
 */
package com.solrolix.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机完成的内购的账单ID（orderID），保存在应用的SharedPreferences中，重启后仍在。
 * 
 */
public class DataProvider {
	private static DataProvider dp = null;
	private SharedPreferences billIDs;

	private DataProvider(Context context) {
		billIDs = context.getSharedPreferences("bill_ids", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		dp = new DataProvider(context.getApplicationContext());
	}

	public static DataProvider getDP() {
		return dp;
	}

	public void addBillID(String billID) {
		billIDs.edit().putBoolean(billID, true).apply();
	}

	public boolean checkBillID(String billID) {
		return billIDs.getBoolean(billID, false);
	}

}
