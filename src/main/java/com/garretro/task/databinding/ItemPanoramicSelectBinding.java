/*
 * Exposes the two ImageViews of the item_panoramic_select layout, ivCheck and ivPhoto, as public
 * final fields filled by the subclass constructor. Static inflate and bind give a binding either
 * by inflating the layout or by wrapping an existing root view. The versions without a
 * DataBindingComponent forward DataBindingUtil's default component. The others call
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id and cast the result.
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
import android.widget.ImageView;

import com.garretro.task.R;

public abstract class ItemPanoramicSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The views are stored in parameter order, so the subclass must pass ivCheck first.
   */
  protected ItemPanoramicSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivCheck, ImageView ivPhoto) {
    super(bindingComponent, root, localFieldCount);
    this.ivCheck = ivCheck;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemPanoramicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPanoramicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot false keeps the inflated view out of root while still using root for its layout
    // params.
    return DataBindingUtil.<ItemPanoramicSelectBinding>inflate(inflater, R.layout.item_panoramic_select, root, attachToRoot, bindingComponent);
  }

  public static ItemPanoramicSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPanoramicSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, which is why casting to this type works for an
    // item_panoramic_select root.
    return (ItemPanoramicSelectBinding)bind(bindingComponent, view, R.layout.item_panoramic_select);
  }
}
