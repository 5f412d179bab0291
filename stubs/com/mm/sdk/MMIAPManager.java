// Stand-in for China Mobile MM billing: keeps the order, never charges.
package com.mm.sdk;

public class MMIAPManager {

	public String mOrder;

	public void doCMCCPay ( String payCode, int count, String tradeId ) {
		mOrder = payCode + "," + count + "," + tradeId;
	}
}
