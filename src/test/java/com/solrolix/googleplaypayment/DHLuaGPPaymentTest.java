package com.solrolix.googleplaypayment;

import static com.solrolix.example.ExampleGame.answer;
import static com.solrolix.example.ExampleGame.awaitBridge;
import static com.solrolix.example.ExampleGame.leavePurchaseScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.StandInBillingService;
import com.solrolix.example.ExampleGame;
import com.solrolix.pay.util.PurchaseOfflineActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Lua jobs, through the example's game activity and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DHLuaGPPaymentTest {

	/** A game that verifies purchases offline. */
	public static class OfflineGame extends PurchaseOfflineActivity {
		public OfflineGame() {
			// Uses request code 1002 where the online example uses 1001.
			super("offline-game-licence-key", 1002);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			ExampleGame.showGame(this);
		}
	}

	private StandInBillingService billing;
	private Activity game;

	@Before
	public void startGame() {
		billing = new StandInBillingService(RuntimeEnvironment.getApplication());
		game = ExampleGame.start(ExampleGame.GameActivity.class, billing);
	}

	/** Lua buys goods and pays; returns the purchase data that Google Play gave. */
	private JSONObject buyAndPay(String goods, int handle) throws Exception {
		DHLuaGPPayment.purchase(goods, "payload", handle);
		Intent paid = billing.pay();
		// RESULT_OK with the paid intent makes handleActivityResult parse the purchase and report
		// success.
		leavePurchaseScreen(game, Activity.RESULT_OK, paid);
		return new JSONObject(paid.getStringExtra("INAPP_PURCHASE_DATA"));
	}

	private JSONArray uncompleteOrders(int handle) throws Exception {
		DHLuaGPPayment.getUncompleteOrders(handle);
		// Waits until the bridge has logged the answer for this handle.
		JSONObject answer = new JSONObject(answer(handle));
		assertEquals(0, answer.getInt("status"));
		return answer.getJSONArray("orders");
	}

	private ArrayList<String> owned() {
		return billing.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST");
	}

	@Test
	public void purchase() throws Exception {
		JSONObject bought = buyAndPay("coin100", 1);
		JSONObject answer = new JSONObject(answer(1));
		assertEquals(0, answer.getInt("status"));
		JSONObject order = answer.getJSONObject("order");
		assertEquals("coin100", order.getString("goodsId"));
		assertEquals(bought.getString("orderId"), order.getString("orderId"));
		// The answer's receipt is the purchase token.
		assertEquals(bought.getString("purchaseToken"), order.getString("receipt"));
		awaitBridge("releaseLuaFunction 1");

		DHLuaGPPayment.purchase("gem5", "payload", 2);
		leavePurchaseScreen(game, Activity.RESULT_CANCELED, null);
		JSONObject unpaid = new JSONObject(answer(2));
		// A cancelled screen answers status -1 with no order.
		assertEquals(-1, unpaid.getInt("status"));
		assertFalse(unpaid.has("order"));
	}

	@Test
	public void getUncompleteOrders() throws Exception {
		JSONObject bought = buyAndPay("coin100", 1);
		answer(1);
		JSONArray orders = uncompleteOrders(2);
		// A paid purchase that was never finished stays owned and is listed.
		assertEquals(1, orders.length());
		assertEquals(bought.getString("orderId"), orders.getJSONObject(0).getString("orderId"));
		assertEquals("coin100", orders.getJSONObject(0).getString("goodsId"));
	}

	@Test
	public void finishPurchase() throws Exception {
		JSONObject bought = buyAndPay("coin100", 1);
		answer(1);

		DHLuaGPPayment.finishPurchase("coin100", "GPA.not-held", 2);
		assertEquals("{\"status\":-1}", answer(2));
		assertEquals(1, owned().size());

		// The real order ID consumes the purchase, leaving nothing owned.
		DHLuaGPPayment.finishPurchase("coin100", bought.getString("orderId"), 3);
		assertEquals("{\"status\":0}", answer(3));
		assertEquals(0, owned().size());
	}

	@Test
	public void offlineVerification() throws Exception {
		game = ExampleGame.start(OfflineGame.class, billing);
		JSONObject completed = buyAndPay("coin100", 1);
		assertEquals(0, new JSONObject(answer(1)).getInt("status"));

		billing.getBuyIntent(3, "", "gem5", "inapp", null);
		JSONObject elsewhere = new JSONObject(billing.pay().getStringExtra("INAPP_PURCHASE_DATA"));
		JSONArray offline = uncompleteOrders(2);
		// The offline game lists only the order paid through the game, not the one paid outside
		// it.
		assertEquals(1, offline.length());
		assertEquals(completed.getString("orderId"), offline.getJSONObject(0).getString("orderId"));

		game = ExampleGame.start(ExampleGame.GameActivity.class, billing);
		// Handle 3, because answer would return the earlier logged answer for handle 2.
		JSONArray online = uncompleteOrders(3);
		assertEquals(2, online.length());
		assertEquals(elsewhere.getString("orderId"), online.getJSONObject(1).getString("orderId"));
	}
}
