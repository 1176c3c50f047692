/*
 * Each constant is a distinct int from 0 to 25, one per bindable name, and bindings compare
 * against these values, for example setVariable matching 22 for vm.
 */
package com.garretro.order;

/**
 * Ids of the bindable properties of the order module, as its DataBinderMapperImpl names them.
 */
public class BR {
  /**
   * Id 0 stands for the whole object; a field-change callback carrying 0 means every property may
   * have changed, which is what the number field's listener reacts to.
   */
  public static final int _all = 0;

  public static final int birthday = 3;

  public static final int connectName = 20;

  public static final int connectPhone = 12;

  public static final int consumerAddress = 16;

  public static final int consumerCity = 13;

  public static final int consumerDong = 4;

  public static final int consumerName = 25;

  public static final int consumerProvince = 21;

  public static final int consumerSex = 5;

  public static final int consumerTelephone = 2;

  public static final int consumerWang = 24;

  public static final int consumerWechat = 11;

  public static final int county = 8;

  public static final int enable = 1;

  public static final int hasConsumer = 10;

  public static final int orderRemark = 7;

  public static final int planInstallTime = 18;

  public static final int planInstallTimeEnd = 17;

  public static final int remark = 9;

  public static final int salesmanName = 15;

  public static final int serviceAddress = 19;

  public static final int serviceCity = 6;

  public static final int serviceCounty = 14;

  public static final int serviceProvince = 23;

  public static final int vm = 22;
}
