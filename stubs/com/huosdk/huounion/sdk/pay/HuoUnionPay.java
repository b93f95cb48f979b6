/*
 * Billing stand-in (the channel's billing is not rebuilt here): it answers unpaid, unless a test's
 * own call to setPaid says otherwise.
 */
package com.huosdk.huounion.sdk.pay;

import com.huosdk.huounion.sdk.HuoUnionHelper;

public class HuoUnionPay
{
  private static final HuoUnionPay instance = new HuoUnionPay();
  private boolean paid;

  public static HuoUnionPay getInstance()
  {
    return instance;
  }

  public void setPaid(boolean paid)
  {
    this.paid = paid;
  }

  public void pay(Order order)
  {
    if (this.paid) {
      HuoUnionHelper.getInstance().getCallback().onPaySuccess();
    } else {
      HuoUnionHelper.getInstance().getCallback().onPayFail(-1, "unpaid " + order);
    }
  }
}
