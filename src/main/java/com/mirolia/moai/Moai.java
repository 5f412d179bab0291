/*
 * Provides one static lock object that callers can synchronize on.
 */
package com.mirolia.moai;

public class Moai {

	public static final Object sAkuLock = new Object ();
}
