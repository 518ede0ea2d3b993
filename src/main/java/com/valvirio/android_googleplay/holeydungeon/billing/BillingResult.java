/*
 * Pairs a store response code with a message. isSuccess is true only for 0, so every other code,
 * including -1002 from parsing, counts as a failure; toString shows both.
 */
package com.valvirio.android_googleplay.holeydungeon.billing;

/**
 * The store's response code, 0 for success, and a message.
 */
public class BillingResult
{
	final int mResponse;
	final String mMessage;

	BillingResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess()
	{
		return mResponse == 0;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		return mMessage + " (response: " + mResponse + ")";
	}
}
