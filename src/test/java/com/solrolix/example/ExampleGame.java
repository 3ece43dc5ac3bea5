package com.solrolix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.android.vending.billing.StandInBillingService;
import com.solrolix.googleplaypayment.DHLuaGPPayment;
import com.solrolix.pay.util.PaymentUtil;
import com.solrolix.pay.util.PurchaseActivity;
import com.solrolix.pay.util.PurchaseOnlineActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: an example game playing the host's part under Robolectric. For each goods id of
 * -Dgoods it does what the game's Lua does: buys it and leaves the purchase screen unpaid, asks for
 * the uncomplete orders and finishes the order of -Dorder; each answer Lua is given is printed.
 *
 * mvn -q test -Dtest=ExampleGame -Dgoods=coin100,gem5 -Dorder=GPA.0000
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/** The game's activity: its own key and request code, a GL view with an empty renderer. */
	public static class GameActivity extends PurchaseOnlineActivity {
		public GameActivity() {
			super("example-game-licence-key", 1001);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			showGame(this);
		}
	}

	public static void showGame(PurchaseActivity game) {
		GLSurfaceView view = new GLSurfaceView(game);
		view.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			@Override
			public void onDrawFrame(GL10 gl) {
			}
		});
		game.setContentView(view);
		PaymentUtil.init(game, view);
	}

	/** Makes billing the service that answers the billing intent, then starts the game. */
	public static <T extends Activity> T start(Class<T> game, StandInBillingService billing) {
		// This must match the intent IabHelper.startSetup builds, or Robolectric will not hand
		// billing to the binding.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", StandInBillingService.class.getName()), billing);
		// setup drives create, start and resume, so onCreate has bound the billing service.
		return Robolectric.buildActivity(game).setup().get();
	}

	/** The purchase screen opened last returns to the game. */
	public static void leavePurchaseScreen(Activity game, int resultCode, Intent data) {
		// Uses the request code of the last startIntentSenderForResult, so it must follow a
		// purchase that opened the screen.
		shadowOf(game).callOnActivityResult(shadowOf(game).getLastIntentSenderRequest().requestCode, resultCode, data);
	}

	/** The logged call of the Lua bridge that starts with prefix, waiting up to 10 s for the GL thread. */
	public static String awaitBridge(String prefix) throws InterruptedException {
		// 1000 tries at 10 ms each give the 10 s limit.
		for (int i = 0; i < 1000; i++) {
			// The log keeps all earlier messages, so a prefix that matched once matches again.
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
				if (item.msg.startsWith(prefix))
					return item.msg.substring(prefix.length());
			}
			Thread.sleep(10);
		}
		throw new AssertionError("Lua was not given " + prefix);
	}

	/** What Lua was given for the function handle. */
	public static String answer(int handle) throws InterruptedException {
		// The trailing space keeps handle 1 from matching 10 or 11.
		return awaitBridge("callLuaFunctionWithString " + handle + " ");
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity game = start(GameActivity.class, new StandInBillingService(RuntimeEnvironment.getApplication()));
		// Each call takes a fresh handle, since answers to earlier handles stay in the log.
		int handle = 1;
		// With no properties set, the run buys coin100 and finishes order GPA.0000.
		for (String goods : System.getProperty("goods", "coin100").split(",")) {
			DHLuaGPPayment.purchase(goods, "example-payload", handle);
			leavePurchaseScreen(game, Activity.RESULT_CANCELED, null);
			answer(handle++);
			DHLuaGPPayment.getUncompleteOrders(handle);
			answer(handle++);
			DHLuaGPPayment.finishPurchase(goods, System.getProperty("order", "GPA.0000"), handle);
			answer(handle++);
		}
	}
}
