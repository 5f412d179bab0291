/*
 * Static wrappers that register a WeChat app id and share images or URLs, passing fields through
 * unchanged.
 */
package com.modou.kaixin;

import com.tencent.mm.sdk.WeChatApi;

public class WeChat {

	public static void create ( String appId ) {
		WeChatApi.register ( appId );
	}

	public static void shareImage ( String... fields ) {
		WeChatApi.send ( "image", fields );
	}

	public static void shareUrl ( String... fields ) {
		WeChatApi.send ( "url", fields );
	}
}
