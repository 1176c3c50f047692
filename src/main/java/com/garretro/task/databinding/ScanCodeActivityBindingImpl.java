/*
 * Connects the scan screen's flashlight icon to the model: one click listener, installed on the
 * first binding pass, forwards taps on ivLight to ScanCodeVM.clickFlashLight. setVm and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings swaps the bits out under the same lock and acts only on the initial-binding bit,
 * because no view reads model state.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.task.BR;
import com.garretro.task.R;
import com.garretro.task.module.scan.ScanCodeVM;

public class ScanCodeActivityBindingImpl extends ScanCodeActivityBinding implements com.garretro.task.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 2 to 4 of the five-slot array. Slot 0 (the root) and slot 1 (ivLight) are
    // absent here and are found through their tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tv_tips, 3);
    sViewsWithIds.put(R.id.tv_flashlight, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  // dirty bits: 0x1L vm, 0x2L initial binding
  private long mDirtyFlags = -1L;

  public ScanCodeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ScanCodeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no model field is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.ivLight.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new com.garretro.task.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones starting mask with the initial-binding bit, so the first
    // executeBindings installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the initial-binding bit alone causes the full setup.
        mDirtyFlags = 0x2L;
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
      setVm((ScanCodeVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ScanCodeVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // executeBindings never tests bit 0x1. A new model takes effect because the click handler
      // reads mVm when a tap arrives.
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners registered on this binding's vm property see the new model.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garretro.task.module.scan.ScanCodeVM vm = mVm;
    // Only the initial pass attaches mCallback13; later passes leave the listener in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.ivLight.setOnClickListener(mCallback13);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    com.garretro.task.module.scan.ScanCodeVM vm = mVm;
    // vm != null
    vmJavaLangObjectNull = (vm) != (null);
    // mVm is read at click time, so a tap before setVm, or after setVm(null), does nothing.
    if (vmJavaLangObjectNull) {



      vm.clickFlashLight();
    }
  }
}
