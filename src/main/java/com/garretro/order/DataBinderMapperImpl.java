/*
 * Maps this module's layout resource ids to their data-binding classes for the Android
 * data-binding framework. A static table turns each R.layout id into a small internal number from
 * 1 to 14. getDataBinder switches on that number, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and builds the matching binding. getLayoutId runs the reverse
 * path from tag string to R.layout id, and convertBrIdToString turns a numeric variable id into
 * its name. collectDependencies returns the mappers of two other modules, and the two nested
 * holder classes fill their static tables once, on first use.
 */
package com.garretro.order;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.order.databinding.AddProductActivityBindingImpl;
import com.garretro.order.databinding.AddProductFragmentBindingImpl;
import com.garretro.order.databinding.CreateOrderActivityBindingImpl;
import com.garretro.order.databinding.CreateOrderFragmentBindingImpl;
import com.garretro.order.databinding.InfoEnterDetailActivityBindingImpl;
import com.garretro.order.databinding.InfoEnterDetailFragmentBindingImpl;
import com.garretro.order.databinding.InfoEnterNumberActivityBindingImpl;
import com.garretro.order.databinding.InfoEnterNumberFragmentBindingImpl;
import com.garretro.order.databinding.ItemAddProductBindingImpl;
import com.garretro.order.databinding.ItemAddProductBottomBindingImpl;
import com.garretro.order.databinding.ItemOrderProductBindingImpl;
import com.garretro.order.databinding.ItemSalesManBindingImpl;
import com.garretro.order.databinding.OrderSucceedActivityBindingImpl;
import com.garretro.order.databinding.OrderSucceedFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, so the 0 that SparseIntArray.get returns for an absent key always
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ADDPRODUCTACTIVITY = 1;

  private static final int LAYOUT_ADDPRODUCTFRAGMENT = 2;

  private static final int LAYOUT_CREATEORDERACTIVITY = 3;

  private static final int LAYOUT_CREATEORDERFRAGMENT = 4;

  private static final int LAYOUT_INFOENTERDETAILACTIVITY = 5;

  private static final int LAYOUT_INFOENTERDETAILFRAGMENT = 6;

  private static final int LAYOUT_INFOENTERNUMBERACTIVITY = 7;

  private static final int LAYOUT_INFOENTERNUMBERFRAGMENT = 8;

  private static final int LAYOUT_ITEMADDPRODUCT = 9;

  private static final int LAYOUT_ITEMADDPRODUCTBOTTOM = 10;

  private static final int LAYOUT_ITEMORDERPRODUCT = 11;

  private static final int LAYOUT_ITEMSALESMAN = 12;

  private static final int LAYOUT_ORDERSUCCEEDACTIVITY = 13;

  private static final int LAYOUT_ORDERSUCCEEDFRAGMENT = 14;

  /**
   * Keyed by R.layout id, valued by the internal ids above; the capacity of 14 matches the
   * fourteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each of these 14 layouts also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout left out of this table makes getDataBinder return null for it,
    // and one left out of the switch falls through to the same null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_product_activity, LAYOUT_ADDPRODUCTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_product_fragment, LAYOUT_ADDPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_order_activity, LAYOUT_CREATEORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_order_fragment, LAYOUT_CREATEORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_enter_detail_activity, LAYOUT_INFOENTERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_enter_detail_fragment, LAYOUT_INFOENTERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_enter_number_activity, LAYOUT_INFOENTERNUMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_enter_number_fragment, LAYOUT_INFOENTERNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_product, LAYOUT_ITEMADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_product_bottom, LAYOUT_ITEMADDPRODUCTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_man, LAYOUT_ITEMSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_succeed_activity, LAYOUT_ORDERSUCCEEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_succeed_fragment, LAYOUT_ORDERSUCCEEDFRAGMENT);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. For a known layout, a view
   * with no tag or with the wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_sales_man gives 12 and reaches the LAYOUT_ITEMSALESMAN case; an id
    // from another module gives 0 and falls straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPRODUCTACTIVITY: {
          // equals is called on the literal, so the tag may be any Object. A non-String tag, or
          // one with another suffix such as "layout/add_product_activity_1", fails the test and
          // throws below.
          if("layout/add_product_activity_0".equals(tag)) {
            return new AddProductActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_product_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPRODUCTFRAGMENT: {
          if("layout/add_product_fragment_0".equals(tag)) {
            return new AddProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEORDERACTIVITY: {
          if("layout/create_order_activity_0".equals(tag)) {
            return new CreateOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEORDERFRAGMENT: {
          if("layout/create_order_fragment_0".equals(tag)) {
            return new CreateOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOENTERDETAILACTIVITY: {
          if("layout/info_enter_detail_activity_0".equals(tag)) {
            return new InfoEnterDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_enter_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOENTERDETAILFRAGMENT: {
          if("layout/info_enter_detail_fragment_0".equals(tag)) {
            return new InfoEnterDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_enter_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOENTERNUMBERACTIVITY: {
          if("layout/info_enter_number_activity_0".equals(tag)) {
            return new InfoEnterNumberActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_enter_number_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOENTERNUMBERFRAGMENT: {
          if("layout/info_enter_number_fragment_0".equals(tag)) {
            return new InfoEnterNumberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_enter_number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPRODUCT: {
          if("layout/item_add_product_0".equals(tag)) {
            return new ItemAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDPRODUCTBOTTOM: {
          if("layout/item_add_product_bottom_0".equals(tag)) {
            return new ItemAddProductBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_product_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCT: {
          if("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALESMAN: {
          if("layout/item_sales_man_0".equals(tag)) {
            return new ItemSalesManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales_man is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUCCEEDACTIVITY: {
          if("layout/order_succeed_activity_0".equals(tag)) {
            return new OrderSucceedActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_succeed_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSUCCEEDFRAGMENT: {
          if("layout/order_succeed_fragment_0".equals(tag)) {
            return new OrderSucceedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_succeed_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, since each internal id from 1 to
    // 14 has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout with several root views; the tag is read from the first view only, and a
   * null or empty array gives null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout that passes the tag check still returns null
      // from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/item_order_product_0" gives
   * R.layout.item_order_product, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so Java builds its map on the first call that
    // reaches this line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 15 gives "salesmanName". An id not in the table gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on each call, with the base adapters mapper first and the
   * com.garretro.base mapper second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garretro.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numeric variable ids paired with their names, read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all"; ids 1 to 25 each name one variable, and the keys must stay unique because
      // put replaces an earlier value with the same key.
      sKeys.put(0, "_all");
      sKeys.put(1, "enable");
      sKeys.put(2, "consumerTelephone");
      sKeys.put(3, "birthday");
      sKeys.put(4, "consumerDong");
      sKeys.put(5, "consumerSex");
      sKeys.put(6, "serviceCity");
      sKeys.put(7, "orderRemark");
      sKeys.put(8, "county");
      sKeys.put(9, "remark");
      sKeys.put(10, "hasConsumer");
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
    }
  }

  /**
   * Maps each tag string to its R.layout id and holds the same 14 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact tag that getDataBinder accepts for that
   * layout, so a renamed layout must be changed here, in that table and in the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/add_product_activity_0", com.garretro.order.R.layout.add_product_activity);
      sKeys.put("layout/add_product_fragment_0", com.garretro.order.R.layout.add_product_fragment);
      sKeys.put("layout/create_order_activity_0", com.garretro.order.R.layout.create_order_activity);
      sKeys.put("layout/create_order_fragment_0", com.garretro.order.R.layout.create_order_fragment);
      sKeys.put("layout/info_enter_detail_activity_0", com.garretro.order.R.layout.info_enter_detail_activity);
      sKeys.put("layout/info_enter_detail_fragment_0", com.garretro.order.R.layout.info_enter_detail_fragment);
      sKeys.put("layout/info_enter_number_activity_0", com.garretro.order.R.layout.info_enter_number_activity);
      sKeys.put("layout/info_enter_number_fragment_0", com.garretro.order.R.layout.info_enter_number_fragment);
      sKeys.put("layout/item_add_product_0", com.garretro.order.R.layout.item_add_product);
      sKeys.put("layout/item_add_product_bottom_0", com.garretro.order.R.layout.item_add_product_bottom);
      sKeys.put("layout/item_order_product_0", com.garretro.order.R.layout.item_order_product);
      sKeys.put("layout/item_sales_man_0", com.garretro.order.R.layout.item_sales_man);
      sKeys.put("layout/order_succeed_activity_0", com.garretro.order.R.layout.order_succeed_activity);
      sKeys.put("layout/order_succeed_fragment_0", com.garretro.order.R.layout.order_succeed_fragment);
    }
  }
}
