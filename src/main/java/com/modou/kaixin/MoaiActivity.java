/*
 * Android activity that registers itself with MoaiJavaVM on creation and exposes public methods
 * for 360 SDK sign-in and pay, device queries, an MM billing manager, notifications and exit.
 * Payment depends on earlier calls: setPayUrl and onLoginSuccess store the URL and login fields
 * that doSdkPay later forwards along with its own params.
 */
package com.modou.kaixin;

import android.app.*;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.mirolia.moai.MoaiJavaVM;
import com.mm.sdk.MMIAPManager;
import com.qihoo.sdk.QihooSdk;

public class MoaiActivity extends Activity {

	/**
	 * One billing manager per activity, created with it; getMMIAPmanager returns this same
	 * instance.
	 */
	private MMIAPManager mMMIAPManager = new MMIAPManager ();
	/**
	 * Null until setPayUrl runs; doSdkPay forwards whatever is stored, null included.
	 */
	private String mPayUrl;
	/**
	 * Null until onLoginSuccess stores the login fields.
	 */
	private String [] mLogin;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		// Registers this activity with MoaiJavaVM once the superclass setup has finished.
		MoaiJavaVM.onCreate ( this );
	}

	public void doSdkLogin ( boolean landscape, boolean transparent ) {
		QihooSdk.request ( "login", landscape, transparent );
	}

	public void doSdkSwitchAccount ( boolean landscape, boolean transparent ) {
		QihooSdk.request ( "switchaccount", landscape, transparent );
	}

	public void doSdkQuit ( boolean landscape ) {
		QihooSdk.request ( "quit", landscape );
	}

	public void setPayUrl ( String url ) {
		mPayUrl = url;
	}

	public void onLoginSuccess ( String... login ) {
		mLogin = login;
	}

	/**
	 * For example, URL "url", login [a, b, c] and params [p, q] all go into one pay request.
	 */
	public void doSdkPay ( boolean landscape, boolean transparent, String [] params ) {
		QihooSdk.request ( "pay", landscape, transparent, mPayUrl, mLogin, params );
	}

	public void doExit () {
		finish ();
	}

	public String getPhoneNumber () {
		return getSystemService ( TelephonyManager.class ).getLine1Number ();
	}

	public String getPhoneProvider () {
		return getSystemService ( TelephonyManager.class ).getSimOperator ();
	}

	public String checkMemory () {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo ();
		getSystemService ( ActivityManager.class ).getMemoryInfo ( info );
		// Available memory in bytes as decimal text, so 42 becomes "42".
		return Long.toString ( info.availMem );
	}

	public String getMacAddress () {
		return getSystemService ( WifiManager.class ).getConnectionInfo ().getMacAddress ();
	}

	public MMIAPManager getMMIAPmanager () {
		return mMMIAPManager;
	}

	/**
	 * Posts the notification under this id, replacing any earlier one with the same id, with the
	 * default app icon.
	 */
	public void notify ( int id, String text ) {
		getSystemService ( NotificationManager.class ).notify ( id, new Notification.Builder ( this )
			.setSmallIcon ( android.R.drawable.sym_def_app_icon ).setContentText ( text ).build () );
	}
}
