// Stand-in for the JPush client: keeps the alias and the tags.
package cn.jpush.android.api;

import java.util.Set;

public class JPushInterface {

	public static String sAlias;
	public static Set<String> sTags;

	public static void setAlias ( Object context, String alias, Object callback ) {
		sAlias = alias;
	}

	public static void setTags ( Object context, Set<String> tags, Object callback ) {
		sTags = tags;
	}
}
