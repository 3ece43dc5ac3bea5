/*
 * Connects Lua game code to a payment helper: each request stores the Lua function handle it is
 * given, then starts a PaymentUtil call. The matching on-result method later sends that handle a
 * JSON string, releases the handle and resets its slot to -1. Purchases reported by pulls and
 * purchase results are kept in a shared list, so that finishPurchase can find one by order id and
 * sku and pass it to consume. Each kind of operation holds one handle at a time.
 */
package com.solrolix.googleplaypayment;

import android.util.Log;

import com.solrolix.pay.util.PaymentUtil;
import com.solrolix.pay.util.Purchase;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

public class DHLuaGPPayment {	
	/**
	 * -1 marks that no Lua callback is waiting for this kind of result.
	 */
	private static int getUncompOderCallback;
	private static int purchaseCallback;
	private static int consumeCallback;
	/**
	 * Purchases that have been reported but not yet handed to consume; finishPurchase searches and
	 * removes from it.
	 */
	private static ArrayList<Purchase> uncomOrders;
	
	static {
		uncomOrders = new ArrayList<Purchase>();
		getUncompOderCallback = -1;
		purchaseCallback = -1;
		consumeCallback = -1;
	}
	
	/**
	 * A put that throws is swallowed, so the caller may get a partly filled object instead of an
	 * exception.
	 */
	private static JSONObject formatPurchaseToJson(Purchase p) {
		JSONObject ps = new JSONObject();
		try {
			ps.put("goodsId", p.getSku());
			ps.put("orderId", p.getOrderId());
			ps.put("receipt", p.getToken());
		} catch (Exception e) {
			
		}
		return ps;
	}
	
    public static void initIAP() {
    	
    }
    
    public static void getUncompleteOrders(int callback) {
    	getUncompOderCallback = callback;
    	PaymentUtil.pull();
    }
    
    /**
     * Status "error" maps to code -1 and any other value, null included, maps to 0, so Lua
     * receives for example {"status":0,"orders":[...]}.
     */
    public static void onGetUncompleteOders(String status, Purchase[] purchases) {
    	if (getUncompOderCallback != -1) {
    		int code = 0;
        	if ("error".equals(status))
        		code = -1;
        	JSONObject json = new JSONObject();
        	JSONArray jsonPs = new JSONArray();
        	Log.e("DHLuaGPPayment", "onGetUncompleteOders: purchases, 1111");
        	if (purchases != null) {
        		for (Purchase p : purchases) {
        			JSONObject ps = formatPurchaseToJson(p);
        			Log.e("DHLuaGPPayment", "onGetUncompleteOders: get a purchase, order id is " + p.getOrderId() + ", sku is " + p.getSku());
        			try {
						jsonPs.put(ps);
					} catch (Exception e) {
						
					}
        		}
        	}
        	try {
				json.put("status", code);
				json.put("orders", jsonPs);
			} catch (Exception e) {
			}
        	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(getUncompOderCallback, json.toString());
            // The handle is released right after the call, and resetting the slot to -1 keeps a
            // later result from calling a released handle.
            Cocos2dxLuaJavaBridge.releaseLuaFunction(getUncompOderCallback);
            getUncompOderCallback = -1;
    	}
    	
    	// Purchases are stored even when no callback was waiting, so a later finishPurchase can
    	// still find them.
    	if (purchases != null) {
    		for (Purchase p : purchases) {
        		uncomOrders.add(p);
        	}
    	}
    }
    
    public static void purchase(String goodsId, String developerPayload, int callback) {
    	purchaseCallback = callback;
    	PaymentUtil.pay(goodsId, developerPayload);
    }

    public static void onPurchaseResult(String status, Purchase purchase) {
    	if (purchaseCallback != -1) {
    		int code = 0;
        	if ("error".equals(status))
        		code = -1;
        	JSONObject json = new JSONObject();
        	JSONObject ps = null;
        	if (purchase != null)
        		ps = formatPurchaseToJson(purchase);
        	try {
				json.put("status", code);
				// When purchase is null, the "order" key is left out and Lua gets only the status.
				if (ps != null)
					json.put("order", ps);
			} catch (Exception e) {
			}
        	
        	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(purchaseCallback, json.toString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(purchaseCallback);
            purchaseCallback = -1;
    	}
    	
    	if (purchase != null)
    	    uncomOrders.add(purchase);
    }
    
    public static void restorePurchase(int callback) {
    }
    
    /**
     * Only the first entry that matches both order id and sku is used. It is removed from the list
     * as soon as consume starts, and success is reported later by onConsumeResult.
     */
    public static void finishPurchase(String goodsId, String orderId, int callback) {
    	Purchase p = null;
    	consumeCallback = callback;
    	Log.e("test", "finishPurchase: " + consumeCallback);
    	for (Purchase info : uncomOrders) {
    		if (info.getOrderId().equals(orderId) && info.getSku().equals(goodsId)) {
    			p = info;
    			break;
    		}
    	}
    	if (p != null) {
    		ArrayList<Purchase> ps = new ArrayList<Purchase>();
        	ps.add(p);
        	PaymentUtil.consume(ps);
        	uncomOrders.remove(p);
    	}
    	else {
    		// No stored purchase matched, so failure (-1) is reported at once and the consume step
    		// never starts.
    		if (consumeCallback != -1) {
    			int code = -1;
    			JSONObject json = new JSONObject();
    			try {
    				json.put("status", code);
    			} catch (Exception e) {
    			}
    			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(consumeCallback, json.toString());
                Cocos2dxLuaJavaBridge.releaseLuaFunction(consumeCallback);
                consumeCallback = -1;
    		}
    	}
    }
    
    /**
     * Always reports status 0; this method has no failure path.
     */
    public static void onConsumeResult() {
    	Log.e("test", "onConsumeMultiFinished: " + consumeCallback);
    	if (consumeCallback != -1) {
    		int code = 0;
        	JSONObject json = new JSONObject();
        	try {
				json.put("status", code);
			} catch (Exception e) {
			}
        	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(consumeCallback, json.toString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(consumeCallback);
            consumeCallback = -1;
            Log.e("test", "onConsumeMultiFinished: 22222222222222222");
    	}
    }
}
