/*
 * Integer ids that the data binding library uses, one for each name bound as a variable or
 * observable property in layouts, such as prices, addresses, coupons and refunds. Binding code
 * refers to them by name, for example setVariable(BR.model, value), which returns false when the
 * binding has no variable with that id. The ids run from 0 with no gaps, and the names after _all
 * are in alphabetical order. Code should therefore use the names and not the numbers.
 */
package com.dorrefen.foreoasianapp;

public class BR {
  /**
   * Id 0 is reserved. Passing it to notifyPropertyChanged signals that every property of the
   * object changed, so bound layouts refresh all of their values.
   */
  public static final int _all = 0;

  /**
   * The named ids start at 1, and each following name takes the next number.
   */
  public static final int activityDiscount = 1;

  public static final int adapter = 2;

  public static final int address = 3;

  public static final int addressDetails = 4;

  public static final int addressName = 5;

  public static final int againPay = 6;

  public static final int allActivitySumPrice = 7;

  public static final int allChoosePrice = 8;

  public static final int allDiscountPrice = 9;

  public static final int allPayPrice = 10;

  public static final int autoScroll = 11;

  /**
   * Names are matched exactly, so btnThreee applies only to a variable or property spelled the
   * same way.
   */
  public static final int btnThreee = 12;

  public static final int code = 13;

  public static final int couponDiscount = 14;

  public static final int couponName = 15;

  public static final int couponSettlementName = 16;

  public static final int couponShortName = 17;

  public static final int dealTime = 18;

  public static final int deliverTime = 19;

  public static final int deliveryCompany = 20;

  public static final int deliveryFee = 21;

  public static final int discountAmount = 22;

  public static final int freeFreightPrice = 23;

  public static final int freightPrice = 24;

  public static final int freightPriceDiscard = 25;

  public static final int goodSize = 26;

  public static final int goodsName = 27;

  public static final int goodsNum = 28;

  public static final int goodsPrice = 29;

  public static final int goodsStatus = 30;

  public static final int grandTotal = 31;

  public static final int hasCoupon = 32;

  public static final int hasDiscountPrice = 33;

  public static final int integralMemberDiscount = 34;

  public static final int invoiceContent = 35;

  public static final int invoiceDuty = 36;

  public static final int invoiceTitle = 37;

  public static final int invoiceType = 38;

  public static final int itemsTotal = 39;

  public static final int logisticsCompany = 40;

  public static final int logisticsDes = 41;

  public static final int logisticsNum = 42;

  public static final int memberDiscountPrice = 43;

  /**
   * model and module are separate ids, 44 and 45. A binding reacts only to the one it declares.
   */
  public static final int model = 44;

  public static final int module = 45;

  public static final int needPay = 46;

  public static final int needTotalPay = 47;

  public static final int noteMember = 48;

  public static final int num = 49;

  public static final int payWay = 50;

  public static final int peopleName = 51;

  public static final int placedAt = 52;

  public static final int postage = 53;

  public static final int preferential = 54;

  public static final int proName = 55;

  public static final int proSn = 56;

  public static final int provinceName = 57;

  public static final int receiverMobileNumber = 58;

  public static final int receiverName = 59;

  public static final int refundCount = 60;

  public static final int refundDate = 61;

  public static final int refundNum = 62;

  public static final int refundOrder = 63;

  public static final int refundPrice = 64;

  public static final int refundReo = 65;

  public static final int relation = 66;

  public static final int remarkContent = 67;

  public static final int requestedAt = 68;

  public static final int scrollDelay = 69;

  public static final int shopName = 70;

  public static final int shouldPay = 71;

  public static final int street = 72;

  public static final int takerDetailAddress = 73;

  public static final int tel = 74;

  public static final int telPhone = 75;

  public static final int totalPay = 76;

  public static final int totalPrice = 77;

  public static final int useCoupon = 78;

  public static final int useCouponValue = 79;

  public static final int viewInitiationCeremonyDetails = 80;

  public static final int waitGoods = 81;

  /**
   * warrantyMoney has the highest id, 82, so the class holds 83 ids when _all is counted.
   */
  public static final int warrantyMoney = 82;
}
