/*
 * Holds the tvPanoramic TextView of the item_photo_empty layout in a public final field and
 * provides static ways to obtain the binding. Each inflate and bind overload without a
 * DataBindingComponent forwards DataBindingUtil's default to the overload that takes one. Those
 * overloads call DataBindingUtil.inflate or ViewDataBinding.bind with the item_photo_empty layout
 * id and cast the result to this type.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemPhotoEmptyBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvPanoramic;

  /**
   * The subclass passes the mapped TextView; the local field count is forwarded to
   * ViewDataBinding.
   */
  protected ItemPhotoEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvPanoramic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPanoramic = tvPanoramic;
  }

  @NonNull
  public static ItemPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params, and the new view is added to it only when attachToRoot is true.
    return DataBindingUtil.<ItemPhotoEmptyBinding>inflate(inflater, com.garretro.task.R.layout.item_photo_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, XML layout params on the root are not applied and the view comes back
    // detached.
    return DataBindingUtil.<ItemPhotoEmptyBinding>inflate(inflater, com.garretro.task.R.layout.item_photo_empty, null, false, component);
  }

  public static ItemPhotoEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhotoEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds when view is the root of item_photo_empty, since the layout id decides which
    // binding is built.
    return (ItemPhotoEmptyBinding)bind(component, view, com.garretro.task.R.layout.item_photo_empty);
  }
}
