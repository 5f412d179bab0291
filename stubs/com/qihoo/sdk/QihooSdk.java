// Stand-in for the 360 game SDK (sign-in and pay): keeps the last request.
package com.qihoo.sdk;

public class QihooSdk {

	public static String sLastRequest;

	public static void request ( String action, Object... args ) {
		sLastRequest = action + java.util.Arrays.deepToString ( args );
	}
}
