/*
 * Callback for an asynchronous HTTP request that receives a success flag and the raw response
 * bytes.
 */
package com.solrolix.util;

/**
 * 简易的Http观察者接口
 * 
 */
public interface SimpleHttpObserver {
	public void onAsyncHttpComplete(boolean success, byte[] returnStr);
}
