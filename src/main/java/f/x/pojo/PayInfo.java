/*
 * Carries one pay request from the game to gotoPay as immutable strings. The amount and count stay
 * text here and become numbers later: SdkCallsTest expects amount "6" to reach the order as
 * productPrice=6.0.
 */
package f.x.pojo;

/**
 * A pay request as the game hands it to GameAcitivity.gotoPay.
 */
public class PayInfo
{
  private final String goodsId;
  private final String goodsName;
  private final String goodsDesc;
  private final String amount;
  private final String goodsCount;
  private final String payParam;
  private final String passport;

  /**
   * All seven parameters are strings, so a swapped argument still compiles. The order is id, name,
   * description, amount, count, pay param, passport.
   */
  public PayInfo(String goodsId, String goodsName, String goodsDesc, String amount, String goodsCount, String payParam, String passport)
  {
    this.goodsId = goodsId;
    this.goodsName = goodsName;
    this.goodsDesc = goodsDesc;
    this.amount = amount;
    this.goodsCount = goodsCount;
    this.payParam = payParam;
    this.passport = passport;
  }

  public String getGoodsId()
  {
    return this.goodsId;
  }

  public String getGoodsName()
  {
    return this.goodsName;
  }

  public String getGoodsDesc()
  {
    return this.goodsDesc;
  }

  public String getAmount()
  {
    return this.amount;
  }

  public String getGoodsCount()
  {
    return this.goodsCount;
  }

  public String getPayParam()
  {
    return this.payParam;
  }

  public String getPassport()
  {
    return this.passport;
  }

  public String toString()
  {
    return "PayInfo{goodsId=" + this.goodsId + ", goodsName=" + this.goodsName + ", goodsDesc=" + this.goodsDesc
      + ", amount=" + this.amount + ", goodsCount=" + this.goodsCount + ", payParam=" + this.payParam
      + ", passport=" + this.passport + "}";
  }
}
