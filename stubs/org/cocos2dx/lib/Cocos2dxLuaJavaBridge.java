/*
 * Stand-in for the Lua bridge of the cocos2d-x engine, which is not rebuilt here. Each call is
 * written to android.util.Log under the tag Cocos2dxLuaJavaBridge, so that a run or a test can read
 * what Lua was given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		// This only logs; the engine's bridge calls Lua.
		Log.i(TAG, "callLuaFunctionWithString " + luaFunctionId + " " + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "releaseLuaFunction " + luaFunctionId);
		return 0;
	}
}
