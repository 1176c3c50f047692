/*
 * Two-way binds the search box to the model's searchKey. When the model side changes,
 * executeBindings writes searchKey's value into etSearch; when the user edits, the inverse
 * listener copies the box's text back into searchKey. Each edit also reaches vm.searchKeyChanged()
 * through the after-text callback. Bits 0x1 (searchKey), 0x2 (vm) and 0x4 (initial binding) in
 * mDirtyFlags are set under the object lock by field notifications, setVm and invalidateAll.
 * executeBindings takes the bits and reruns the text update for any of them, but installs the text
 * watcher only on the initial pass.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.select.SelectProductVM;

public class SelectProductActivityBindingImpl extends SelectProductActivityBinding implements com.garretro.task.generated.callback.AfterTextChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 2 to 4. The root (slot 0) and etSearch (slot 1) are reached through their
    // tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_title, 2);
    sViewsWithIds.put(R.id.ll_search, 3);
    sViewsWithIds.put(R.id.container, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback1;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Fires on each text change through the watcher installed in executeBindings. If vm or its
    // searchKey is null, the typed text is dropped.
    @Override
    public void onChange() {
      // Inverse of vm.searchKey.get()
      //         is vm.searchKey.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
      // localize variables for thread safety
      // vm
      com.garretro.task.module.select.SelectProductVM vm = mVm;
      // vm.searchKey != null
      boolean vmSearchKeyJavaLangObjectNull = false;
      // vm.searchKey
      android.databinding.ObservableField<java.lang.String> vmSearchKey = null;
      // vm != null
      boolean vmJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vmSearchKey = vm.getSearchKey();

        vmSearchKeyJavaLangObjectNull = (vmSearchKey) != (null);
        if (vmSearchKeyJavaLangObjectNull) {




          // Setting the field notifies this binding's registration on local field 0.
          // onChangeVmSearchKey then marks bit 0x1, and a rebind writes the value back into
          // etSearch.
          vmSearchKey.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty bits: 0x1L vm.searchKey, 0x2L vm, 0x4L initial binding
  private long mDirtyFlags = -1L;

  public SelectProductActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SelectProductActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 holds vm.searchKey once executeBindings registers it.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    this.etSearch.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.garretro.task.generated.callback.AfterTextChanged(this, 1);
    // Bit 0x4 lies inside the 0x7 mask, so the first pass both reads searchKey and installs the
    // watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (searchKey) is observed; any other id returns false and schedules
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeVmSearchKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSearchKey(android.databinding.ObservableField<java.lang.String> VmSearchKey, int fieldId) {
    // Only a whole-value change (BR._all) counts. Returning true makes the base class schedule a
    // rebind; returning false leaves things unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String vmSearchKeyGet = null;
    android.databinding.ObservableField<java.lang.String> vmSearchKey = null;
    com.garretro.task.module.select.SelectProductVM vm = mVm;

    // Any of the three bits re-reads the field, because a new vm can hold a different searchKey
    // object.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.searchKey
          vmSearchKey = vm.getSearchKey();
        }
        // Moves the slot 0 observer to the current field, or drops it when vm or the field is
        // null.
        updateRegistration(0, vmSearchKey);


        if (vmSearchKey != null) {
          // read vm.searchKey.get()
          vmSearchKeyGet = vmSearchKey.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // When vm or searchKey is null, vmSearchKeyGet stays null and null is passed as the text.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchKeyGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Installed once. afterTextChanged goes to mCallback1 and text changes go to the inverse
      // listener; the before-change and on-change hooks are null.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, etSearchandroidTextAttrChanged);
    }
  }
  // callback impls
  public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    com.garretro.task.module.select.SelectProductVM vm = mVm;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {





      // The adapter fires the inverse listener from onTextChanged, which runs before
      // afterTextChanged, so searchKey already holds the new text when this is called.
      vm.searchKeyChanged();
    }
  }
}
