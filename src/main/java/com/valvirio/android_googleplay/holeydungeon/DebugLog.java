/*
 * Static logging entry points called across the game, one taking a message and four taking a
 * category and a message; any string concatenation at the call sites is still evaluated.
 */
package com.valvirio.android_googleplay.holeydungeon;

// Logging is disabled: every method is intentionally empty.
public class DebugLog
{
	public static final void log(String message)
	{
	}
	
	public static final void logInfo(String category, String message)
	{
	}
	
	public static final void logWarning(String category, String message) {
	}
	
	public static final void logError(String category, String message) {
	}
	
	public static final void logVerbose(String category, String message) {
	}
}
