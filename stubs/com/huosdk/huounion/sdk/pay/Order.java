/*
 * Stand-in for the channel SDK's order.
 */
package com.huosdk.huounion.sdk.pay;

public class Order
{
  private String cpOrderId;
  private String currency;
  private float productPrice;
  private String productName;
  private String ext;
  private int productCnt;
  private int isStandard;
  private String productDesc;
  private String productId;

  public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

  public void setCurrency(String currency) { this.currency = currency; }

  public void setProductPrice(float productPrice) { this.productPrice = productPrice; }

  public void setProductName(String productName) { this.productName = productName; }

  public void setExt(String ext) { this.ext = ext; }

  public void setProductCnt(int productCnt) { this.productCnt = productCnt; }

  public void setIsStandard(int isStandard) { this.isStandard = isStandard; }

  public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

  public void setProductId(String productId) { this.productId = productId; }

  public String toString()
  {
    return "{cpOrderId=" + cpOrderId + ", currency=" + currency + ", productPrice=" + productPrice
      + ", productName=" + productName + ", ext=" + ext + ", productCnt=" + productCnt + ", isStandard=" + isStandard
      + ", productDesc=" + productDesc + ", productId=" + productId + "}";
  }
}
