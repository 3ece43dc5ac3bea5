/*
 * Pairs a billing response code with a message; isSuccess is true only for code 0, and toString
 * appends the code to the message.
 */
package com.solrolix.pay.util;

/**
 * 一次内购请求的结果：Google Play的响应码及说明，响应码0为成功。
 * 
 */
public class IabResult {
	private int response;
	private String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}

}
