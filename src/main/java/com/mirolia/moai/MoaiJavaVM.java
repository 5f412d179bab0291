/*
 * Acts as a static bridge that takes comma-separated command strings, switches on the first field
 * and forwards the remaining fields to the stored activity, the WeChat helper, the mobile IAP
 * manager or JPush. Query commands return a string and all others return null. onCreate stores the
 * activity and pushes the MAC address into Lua, so it must run before any onCall that touches
 * sActivity. runLua runs Lua source through the native doString while holding Moai.sAkuLock.
 */
package com.mirolia.moai;

import cn.jpush.android.api.JPushInterface;

import com.mm.sdk.MMIAPManager;
import com.modou.kaixin.MoaiActivity;
import com.modou.kaixin.WeChat;

import java.util.HashSet;
import java.util.Set;

public class MoaiJavaVM {

	/**
	 * Set only by onCreate; every onCall branch except the WeChat ones dereferences it.
	 */
	private static MoaiActivity sActivity 			= null;

	//----------------------------------------------------------------//
	private static native String doString				( String script );

	//----------------------------------------------------------------//
	public static String onCall(String command) {
		MoaiLog.i("[DEBUG] MoaiJavaVM:onCall " + command);
		String retval = null;
		// A null or empty command returns null and dispatches nothing.
		if (command == null || command.length() == 0) {
			return retval;
		}
		// Fields are positional and cannot contain commas; -1 keeps trailing empty fields.
		String [] params = command.split(",", -1);
		if (params.length < 1) {
			return retval;
		}
		// For example, "qihoo_loginsuccess,u,t,n" gives type "qihoo_loginsuccess" and three
		// arguments, which matches the params.length == 4 check below.
		String type = params[0];
		/* 登录SDK*/
		if (type.equals("qihoo_login")) {
			sActivity.doSdkLogin(false, true);
		}
		/* 设置支付地址 */
		else if (type.equals("qihoo_setpayurl")) {
			sActivity.setPayUrl(params[1]);
		}
		else if (type.equals("qihoo_loginsuccess")) {
			if (params.length == 4){
				sActivity.onLoginSuccess(params[1], params[2], params[3]);
			} else {
				MoaiLog.w("MoaiJavaVM:onCall loginsuccess error param number " + params.length);
			}
		}
		/* 切换账号 */
		else if (type.equals("qihoo_switchaccount")) {
			sActivity.doSdkSwitchAccount(false, true);
		}
		/* 支付协议 */
		else if (type.equals("qihoo_pay")) {
			// Copies every field after the type, so "qihoo_pay,a,b" passes {"a","b"} and a bare
			// "qihoo_pay" passes an empty array.
			String [] otherParams = new String[params.length - 1];
			for (int i = 1; i <params.length; ++i) {
				otherParams[i - 1] = params[i];
			}
			sActivity.doSdkPay(false, true, otherParams); 
		}
		/*  结束游戏时的退出界面 */
		else if (type.equals("qihoo_quit")) {
			sActivity.doSdkQuit(false); 
		}
		/* 退出游戏 */
		else if (type.equals("exit")) {
			sActivity.doExit();
		}
		/* 获取手机号码 */
		else if (type.equals("getphonenumber")) {
			retval = sActivity.getPhoneNumber();
		}
		/* 获取运营商 */
		else if (type.equals("getphoneprovider")) {
			retval = sActivity.getPhoneProvider();
		}
		else if (type.equals("checkmemory")) {
			retval = sActivity.checkMemory();
		}
		/* 微信 */
		else if (type.equals("WeChat.create")) {
			WeChat.create(params[1]);
		}
		else if (type.equals("WeChat.shareImage")) {
			WeChat.shareImage(params[1], params[2], params[3]);
		}
		else if (type.equals("WeChat.shareUrl")) {
			WeChat.shareUrl(params[1], params[2], params[3], params[4], params[5]);
		}
		else if (type.equals("cmcc_pay")) {
			// A wrong field count or a null manager falls through to the warning, and the early
			// return skips it on success.
			if (params.length == 4){
				MMIAPManager mgr = sActivity.getMMIAPmanager();
				if (mgr != null){
					// parseInt throws NumberFormatException when the second field is not an
					// integer.
					mgr.doCMCCPay(params[1], Integer.parseInt(params[2]), params[3]);
					return retval;
				}
			}
			MoaiLog.w("MoaiJavaVM:onCall cmccpay error param number " + params.length);
		}
		else if (type.equals("getphonenumber")) {
			retval = sActivity.getPhoneNumber();
		}
		else if (type.equals("getphoneprovider")) {
			retval = sActivity.getPhoneProvider();
		}
		else if (type.equals("checkmemory")) {
			retval = sActivity.checkMemory();
		}
		else if (type.equals("notify")) {
			sActivity.notify(Integer.parseInt(params[1]), params[2]);
		}
		else if (type.equals("JPush.setAlias")) {			
			JPushInterface.setAlias(sActivity, params[1], null);
		}
		else if (type.equals("JPush.setTags")) {
			// The set drops repeats, so "JPush.setTags,a,a,b" registers {a,b}.
			Set<String> tags = new HashSet<String>();
			for (int i = 1; i < params.length; ++i) {
				tags.add(params[i]);
			}
			JPushInterface.setTags(sActivity, tags, null);
		}
		else {
			MoaiLog.w("MoaiJavaVM:onCall, unknow type " + type);
		}
		// Only the phone-number, provider and memory queries set retval.
		return retval;
	}

	//----------------------------------------------------------------//
	public static void onCreate ( MoaiActivity activity ) {

		sActivity = activity;

		String macAddress = sActivity.getMacAddress();
		// Exposes the MAC address to Lua as a single-quoted string literal.
		runLua ( "MOAIEnvironment.macAddress = '" + macAddress + "'" );
	}

	//----------------------------------------------------------------//
	public static String runLua( String script ) {
		 // Shares this lock with other users of Moai.sAkuLock so native script runs never
		 // interleave.
		 synchronized( Moai.sAkuLock ) {
		 	return doString( script );
		 }
    }
}
