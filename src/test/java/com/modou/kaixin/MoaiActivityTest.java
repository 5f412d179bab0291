/*
 * Robolectric tests that build a MoaiActivity, then drive it through MoaiJavaVM.onCall command
 * strings made of a name and comma-separated arguments. They check results through Android shadows
 * and the static fields the SDK classes keep. setUp creates the activity before each test, and its
 * onCreate registers it with MoaiJavaVM.
 */
package com.modou.kaixin;

import static com.mirolia.moai.MoaiJavaVM.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import static cn.jpush.android.api.JPushInterface.*;
import static com.qihoo.sdk.QihooSdk.*;
import static com.tencent.mm.sdk.WeChatApi.*;

import android.app.*;
import android.telephony.TelephonyManager;
import java.util.Set;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith ( RobolectricTestRunner.class )
public class MoaiActivityTest {

	private MoaiActivity mActivity;

	@Before
	public void setUp () {
		mActivity = Robolectric.buildActivity ( MoaiActivity.class ).setup ().get ();
	}

	@Test
	public void runsLua () {
		assertNull ( runLua ( "x = 1" ) );
	}

	@Test
	public void queriesDevice () {
		var phone = shadowOf ( mActivity.getSystemService ( TelephonyManager.class ) );
		phone.setLine1Number ( "123" );
		phone.setSimOperator ( "46000" );
		var info = new ActivityManager.MemoryInfo ();
		info.availMem = 42;
		shadowOf ( mActivity.getSystemService ( ActivityManager.class ) ).setMemoryInfo ( info );
		// The shadows seeded above supply these answers, and memory 42 comes back as the string
		// "42".
		assertEquals ( "123", onCall ( "getphonenumber" ) );
		assertEquals ( "46000", onCall ( "getphoneprovider" ) );
		assertEquals ( "42", onCall ( "checkmemory" ) );
	}

	@Test
	public void signsIn () {
		onCall ( "qihoo_switchaccount" );
		// Login and switchaccount are expected with landscape false and transparent true, while
		// quit carries only landscape.
		assertEquals ( "switchaccount[false, true]", sLastRequest );
		onCall ( "qihoo_login" );
		assertEquals ( "login[false, true]", sLastRequest );
		onCall ( "qihoo_quit" );
		assertEquals ( "quit[false]", sLastRequest );
	}

	@Test
	public void paysWithLogin () {
		onCall ( "qihoo_setpayurl,url" );
		onCall ( "qihoo_loginsuccess,a,b,c" );
		// A second login success is expected to leave the first in place, so the pay request still
		// carries a, b, c.
		onCall ( "qihoo_loginsuccess,x,y" );
		onCall ( "qihoo_pay,p,q" );
		assertEquals ( "pay[false, true, url, [a, b, c], [p, q]]", sLastRequest );
	}

	@Test
	public void paysCmcc () {
		// With only two fields no order is recorded; with a trade id the order reads c,2,t.
		onCall ( "cmcc_pay,c,2" );
		assertNull ( mActivity.getMMIAPmanager ().mOrder );
		onCall ( "cmcc_pay,c,2,t" );
		assertEquals ( "c,2,t", mActivity.getMMIAPmanager ().mOrder );
	}

	@Test
	public void sharesOnWeChat () {
		onCall ( "WeChat.create,wx" );
		onCall ( "WeChat.shareImage,a,b,c" );
		assertEquals ( "wx", sAppId );
		assertEquals ( "image[a, b, c]", sLastMessage );
		onCall ( "WeChat.shareUrl,a,b,c,d,e" );
		assertEquals ( "url[a, b, c, d, e]", sLastMessage );
	}

	@Test
	public void setsPushAliasAndTags () {
		onCall ( "JPush.setAlias,me" );
		// The duplicate tag a collapses, leaving the set {a, b}.
		onCall ( "JPush.setTags,a,b,a" );
		assertEquals ( "me", sAlias );
		assertEquals ( Set.of ( "a", "b" ), sTags );
	}

	@Test
	public void notifiesAndExits () {
		onCall ( "notify,7,hi" );
		assertNotNull ( shadowOf ( mActivity.getSystemService ( NotificationManager.class ) ).getNotification ( 7 ) );
		// An empty command is expected to return null.
		assertNull ( onCall ( "" ) );
		onCall ( "exit" );
		assertTrue ( mActivity.isFinishing () );
	}
}
