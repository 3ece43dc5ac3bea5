/*
 * Parses one purchase's JSON into its product ID, order ID and purchase token. The constructor
 * throws JSONException for text that is not a JSON object, and a missing key yields an empty
 * string.
 */
package com.solrolix.pay.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一笔内购，由Google Play返回的购买数据（JSON）生成。
 * 
 */
public class Purchase {
	private String sku;
	private String orderId;
	private String token;

	public Purchase(String purchaseData) throws JSONException {
		JSONObject o = new JSONObject(purchaseData);
		sku = o.optString("productId");
		orderId = o.optString("orderId");
		token = o.optString("purchaseToken");
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}

}
