/*
 * Writes info and warning messages to the Android log under tag "Moai".
 */
package com.mirolia.moai;

import android.util.Log;

public class MoaiLog {

	public static void i ( String message ) {
		Log.i ( "Moai", message );
	}

	public static void w ( String message ) {
		Log.w ( "Moai", message );
	}
}
