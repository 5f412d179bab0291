// Stand-in for the WeChat SDK: keeps the app id and the last message.
package com.tencent.mm.sdk;

public class WeChatApi {

	public static String sAppId;
	public static String sLastMessage;

	public static void register ( String appId ) {
		sAppId = appId;
	}

	public static void send ( String type, String [] fields ) {
		sLastMessage = type + java.util.Arrays.toString ( fields );
	}
}
