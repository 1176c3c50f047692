/*
 * Gives each bindable property name a distinct int id, 52 of them covering 0 through 51 with no
 * gaps, so binding code can name a property by number rather than by string. Fields are declared
 * alphabetically, so their values do not follow declaration order.
 */
package com.garretro.main;

/**
 * Every value must stay unique, because two names sharing an id would make a change to one
 * indistinguishable from a change to the other.
 */
public class BR {
  /**
   * Id 0 is the data-binding library's reserved all-properties id: a change reported with it makes
   * bindings re-read every property rather than one.
   */
  public static final int _all = 0;

  public static final int active = 50;

  public static final int adultNum = 26;

  public static final int birthday = 2;

  public static final int boreDiameter = 46;

  public static final int boreMarginLeft = 33;

  public static final int boreMarginTop = 32;

  public static final int canInstall = 40;

  public static final int community = 34;

  public static final int complete = 51;

  public static final int connectName = 20;

  public static final int connectPhone = 12;

  public static final int consumerAddress = 16;

  public static final int consumerCity = 13;

  public static final int consumerDong = 3;

  public static final int consumerName = 25;

  public static final int consumerProvince = 21;

  public static final int consumerSex = 4;

  public static final int consumerTelephone = 1;

  public static final int consumerWang = 24;

  public static final int consumerWechat = 11;

  public static final int county = 7;

  public static final int dealDetails = 44;

  public static final int draughtDistributingBox = 47;

  public static final int empty = 37;

  public static final int enable = 10;

  public static final int glassHeight = 45;

  public static final int glassType = 31;

  public static final int glassWidth = 29;

  public static final int hasConsumer = 9;

  public static final int houseArea = 42;

  public static final int houseType = 28;

  public static final int installMethod = 39;

  public static final int kidNum = 35;

  public static final int noise = 41;

  public static final int onlineControl = 27;

  public static final int orderRemark = 6;

  public static final int pending = 49;

  public static final int pipe = 43;

  public static final int planInstallTime = 18;

  public static final int planInstallTimeEnd = 17;

  public static final int pop = 38;

  public static final int remark = 8;

  public static final int salesmanName = 15;

  public static final int serviceAddress = 19;

  public static final int serviceCity = 5;

  public static final int serviceCounty = 14;

  public static final int serviceProvince = 23;

  public static final int sign = 30;

  /**
   * viewmodel (48) and vm (22) are separate ids, so a change reported for one does not reach
   * bindings that watch the other.
   */
  public static final int viewmodel = 48;

  public static final int vm = 22;

  public static final int windOutlet = 36;
}
