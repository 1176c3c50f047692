/*
 * Maps layout ids and tags to binding classes, and binding ids back to names, for the service
 * module. Both of its layout tables are empty, so it resolves no layout itself, and
 * collectDependencies returns the mappers of six other modules. InnerBrLookup mirrors BR, which
 * gives convertBrIdToString a name for each id from 0 to 51.
 */
package com.garretro.service;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns 0 for every layout id and both getDataBinder overloads fall
   * through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive entry would mean the layout belongs to this module; its root view must then carry
    // a tag, and a view without one is rejected with an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is checked for a tag; the others are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every tag misses; the null check then skips unboxing and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 51 give null
    // instead of a name.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, which appear in the list in this order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garretro.account.DataBinderMapperImpl());
    result.add(new com.garretro.base.DataBinderMapperImpl());
    result.add(new com.garretro.main.DataBinderMapperImpl());
    result.add(new com.garretro.order.DataBinderMapperImpl());
    result.add(new com.garretro.task.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 53 leaves room for the 52 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "consumerTelephone");
      sKeys.put(2, "birthday");
      sKeys.put(3, "consumerDong");
      sKeys.put(4, "consumerSex");
      sKeys.put(5, "serviceCity");
      sKeys.put(6, "orderRemark");
      sKeys.put(7, "county");
      sKeys.put(8, "remark");
      sKeys.put(9, "hasConsumer");
      sKeys.put(10, "enable");
      sKeys.put(11, "consumerWechat");
      sKeys.put(12, "connectPhone");
      sKeys.put(13, "consumerCity");
      sKeys.put(14, "serviceCounty");
      sKeys.put(15, "salesmanName");
      sKeys.put(16, "consumerAddress");
      sKeys.put(17, "planInstallTimeEnd");
      sKeys.put(18, "planInstallTime");
      sKeys.put(19, "serviceAddress");
      sKeys.put(20, "connectName");
      sKeys.put(21, "consumerProvince");
      sKeys.put(22, "vm");
      sKeys.put(23, "serviceProvince");
      sKeys.put(24, "consumerWang");
      sKeys.put(25, "consumerName");
      sKeys.put(26, "adultNum");
      sKeys.put(27, "onlineControl");
      sKeys.put(28, "houseType");
      sKeys.put(29, "glassWidth");
      sKeys.put(30, "sign");
      sKeys.put(31, "glassType");
      sKeys.put(32, "boreMarginTop");
      sKeys.put(33, "boreMarginLeft");
      sKeys.put(34, "community");
      sKeys.put(35, "kidNum");
      sKeys.put(36, "windOutlet");
      sKeys.put(37, "empty");
      sKeys.put(38, "pop");
      sKeys.put(39, "installMethod");
      sKeys.put(40, "canInstall");
      sKeys.put(41, "noise");
      sKeys.put(42, "houseArea");
      sKeys.put(43, "pipe");
      sKeys.put(44, "dealDetails");
      sKeys.put(45, "glassHeight");
      sKeys.put(46, "boreDiameter");
      sKeys.put(47, "draughtDistributingBox");
      sKeys.put(48, "viewmodel");
      sKeys.put(49, "pending");
      sKeys.put(50, "active");
      sKeys.put(51, "complete");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nothing is ever put into this map, so getLayoutId finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
