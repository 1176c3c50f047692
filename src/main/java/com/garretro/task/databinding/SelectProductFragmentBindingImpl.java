/*
 * Drives the product selection fragment from the model. An empty vm.filterProducts hides the list
 * container and tells the included empty_search_product binding to show its empty state, while
 * vm.selectProductText fills tvSelectProduct and enables tvOk. The list (local field 0) and the
 * text (local field 1) are observed and mark bits 0x1 and 0x2; setVm marks 0x4 and invalidateAll
 * marks 0x8. executeBindings takes the bits under the object lock and recomputes only the group
 * each bit affects. The included binding is treated as a child: invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to it.
 */
package com.garretro.task.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.select.SelectProductVM;

public class SelectProductFragmentBindingImpl extends SelectProductFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots in total. The include at root index 0 lands in slot 4 and is bound with the
    // empty_search_product layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"empty_search_product"},
            new int[] {4},
            new int[] { R.layout.empty_search_product});
    // Ids fill slots 5 to 7. Slots 0 to 3 (root, inner container, tvSelectProduct, tvOk) come from
    // tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_product, 5);
    sViewsWithIds.put(R.id.vp_product, 6);
    sViewsWithIds.put(R.id.ll_bottom, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Binding of the included empty-results layout, kept in step with this one through the
   * forwarding overrides below.
   */
  private final com.garretro.task.databinding.EmptySearchProductBinding mboundView0;
  // dirty bits: 0x1L vm.filterProducts, 0x2L vm.selectProductText, 0x4L vm, 0x8L initial binding
  private long mDirtyFlags = -1L;

  public SelectProductFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SelectProductFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 for filterProducts, slot 1 for selectProductText.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[7]
        , (android.support.design.widget.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.support.v4.view.ViewPager) bindings[6]
        );
    this.mboundView0 = (com.garretro.task.databinding.EmptySearchProductBinding) bindings[4];
    // Registers the include as a contained binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvOk.setTag(null);
    this.tvSelectProduct.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too; otherwise its own bindings would not rerun on a full refresh.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((SelectProductVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable SelectProductVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the include on the same lifecycle owner as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmFilterProducts((android.databinding.ObservableArrayList<com.garretro.base.bean.product.ProductItem>) object, fieldId);
      case 1 :
        return onChangeVmSelectProductText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmFilterProducts(android.databinding.ObservableArrayList<com.garretro.base.bean.product.ProductItem> VmFilterProducts, int fieldId) {
    // Only whole-value notifications (BR._all) mark bit 0x1; any other id returns false and
    // triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmSelectProductText(android.databinding.ObservableField<java.lang.String> VmSelectProductText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmFilterProductsIsEmptyViewGONEViewVISIBLE = 0;
    boolean vmSelectProductTextGetJavaLangStringNull = false;
    java.lang.String vmSelectProductTextGet = null;
    boolean vmFilterProductsIsEmpty = false;
    android.databinding.ObservableArrayList<com.garretro.base.bean.product.ProductItem> vmFilterProducts = null;
    android.databinding.ObservableField<java.lang.String> vmSelectProductText = null;
    com.garretro.task.module.select.SelectProductVM vm = mVm;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1, 0x4 and 0x8: the list changed, the vm was replaced, or this is the initial
        // pass. A change to the selection text alone sets 0x2, and 0x2 & 0xd is 0, so the list is
        // not re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            if (vm != null) {
              // read vm.filterProducts
              vmFilterProducts = vm.getFilterProducts();
            }
            // Moves the slot 0 observer to the current list, or drops it when vm or the list is
            // null.
            updateRegistration(0, vmFilterProducts);


            if (vmFilterProducts != null) {
              // read vm.filterProducts.isEmpty()
              vmFilterProductsIsEmpty = vmFilterProducts.isEmpty();
            }
        if((dirtyFlags & 0xdL) != 0) {
          if(vmFilterProductsIsEmpty) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


            // read vm.filterProducts.isEmpty() ? View.GONE : View.VISIBLE
            vmFilterProductsIsEmptyViewGONEViewVISIBLE = ((vmFilterProductsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
      // 0xe is 0x2, 0x4 and 0x8, so a list change alone (0x1) skips re-reading the text.
      if ((dirtyFlags & 0xeL) != 0) {



        if (vm != null) {
          // read vm.selectProductText
          vmSelectProductText = vm.getSelectProductText();
        }
        // Moves the slot 1 observer to the current text field, or drops it when it is null.
        updateRegistration(1, vmSelectProductText);


        if (vmSelectProductText != null) {
          // read vm.selectProductText.get()
          vmSelectProductTextGet = vmSelectProductText.get();
        }


        // read vm.selectProductText.get() != null
        vmSelectProductTextGetJavaLangStringNull = (vmSelectProductTextGet) != (null);
      }
    }
    // Example: an empty list gives setEmpty(true) and GONE for mboundView1; a non-empty list gives
    // false and VISIBLE. If vm or the list is null, isEmpty stays false, so the list container
    // stays visible.
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView0.setEmpty(vmFilterProductsIsEmpty);
      this.mboundView1.setVisibility(vmFilterProductsIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // tvOk is enabled whenever the text is non-null, even when it is empty. If vm or
      // selectProductText is null, tvOk is disabled and null is passed as the text.
      this.tvOk.setEnabled(vmSelectProductTextGetJavaLangStringNull);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectProduct, vmSelectProductTextGet);
    }
    // Runs the include's pending bindings in this same pass, so the empty flag set above is
    // applied now.
    executeBindingsOn(mboundView0);
  }
}
