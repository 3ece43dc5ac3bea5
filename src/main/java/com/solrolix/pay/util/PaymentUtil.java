/*
 * Routes payment calls between two threads. Pull, pay and consume requests are posted to the
 * purchase activity's UI thread, and their results are queued onto the GL surface's thread before
 * they reach DHLuaGPPayment. Both static references start null, so init must run before any other
 * method.
 */
package com.solrolix.pay.util;

import android.opengl.GLSurfaceView;

import com.solrolix.googleplaypayment.DHLuaGPPayment;

import java.util.List;

public class PaymentUtil {
	private static PurchaseActivity purchaseActivity = null;
	private static GLSurfaceView glSurfaceView = null;


	public static final String STATUS_OK = "ok";
	public static final String STATUS_ERROR = "error";

	/**
	 * Stores the activity and GL surface that every other static method uses; calling it again
	 * replaces both.
	 */
	public static void init(PurchaseActivity pp, GLSurfaceView gl) {
		purchaseActivity = pp;
		glSurfaceView = gl;
	}

	public static void pull() {
		purchaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchaseActivity.pull();
			}
		});
	}

	/**
	 * Passes the status and the array unchanged to DHLuaGPPayment on the GL thread.
	 */
	public static void onPull(final String status, final Purchase[] oders) {
		glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				DHLuaGPPayment.onGetUncompleteOders(status, oders);
			}
		});
	}

	public static void pay(final String productId, final String payloadString) {
		purchaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchaseActivity.pay(productId, payloadString);
			}
		});
	}

	public static void onPay(final String status, final Purchase oder) {
		glSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				DHLuaGPPayment.onPurchaseResult(status, oder);
			}
		});
	}

	public static void consume(final List<Purchase> oders) {
		purchaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchaseActivity.consume(oders, consumeFinishedListener);
			}
		});
	}

	/**
	 * Ignores the per-purchase lists and results and only signals, on the GL thread, that a
	 * consume batch has finished.
	 */
	private static IabHelper.OnConsumeMultiFinishedListener consumeFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {

		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {

			glSurfaceView.queueEvent(new Runnable() {
				@Override
				public void run() {
					DHLuaGPPayment.onConsumeResult();
				}
			});
		}
	};

}
