/*
 * Abstract binding for camera_fragment that exposes a Button btnPhoto, a RajawaliSurfaceView pv
 * and a TextView tvInsta360Status, plus a bindable CameraVM variable. The subclass assigns the
 * views through the protected constructor and implements setVm, while getVm only returns the
 * stored mVm. Static inflate and bind methods build instances through DataBindingUtil, with the
 * default DataBindingComponent when none is given.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.Bindable;
import android.widget.Button;
import android.widget.TextView;
import com.garretro.task.module.insta360.camera.CameraVM;
import org.rajawali3d.surface.RajawaliSurfaceView;

import com.garretro.task.R;

public abstract class CameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final RajawaliSurfaceView pv;

  @NonNull
  public final TextView tvInsta360Status;

  protected CameraFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnPhoto, RajawaliSurfaceView pv, TextView tvInsta360Status) {
    super(bindingComponent, root, localFieldCount);
    this.btnPhoto = btnPhoto;
    this.pv = pv;
    this.tvInsta360Status = tvInsta360Status;
  }

  /**
   * Null until setVm is called; written by the subclass's setVm and read back by getVm.
   */
  @Bindable
  protected CameraVM mVm;

  public abstract void setVm(@Nullable CameraVM vm);

  @Nullable
  public CameraVM getVm() {
    return mVm;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root at once.
    return DataBindingUtil.<CameraFragmentBinding>inflate(inflater, R.layout.camera_fragment, root, attachToRoot, bindingComponent);
  }

  public static CameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CameraFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from camera_fragment for the cast to succeed.
    return (CameraFragmentBinding)bind(bindingComponent, view, R.layout.camera_fragment);
  }
}
