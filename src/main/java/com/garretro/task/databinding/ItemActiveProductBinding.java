/*
 * Exposes the five text views of the item_active_product layout as public final fields, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each overload without a DataBindingComponent passes DataBindingUtil's default component on to
 * the overload that takes one. That overload asks DataBindingUtil or ViewDataBinding to build the
 * concrete binding for the fixed layout id, and the result is cast to this type. The subclass
 * constructor supplies the views, so the fields are set once and never change.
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

public abstract class ItemActiveProductBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvEnterPhoto;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvTraceCode;

  @NonNull
  public final TextView tvUploadCount;

  /**
   * Subclasses look the views up and pass them in. The local field count goes straight to
   * ViewDataBinding and gives how many observable fields the binding may watch.
   */
  protected ItemActiveProductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvEnterPhoto, TextView tvModel, TextView tvScanCode, TextView tvTraceCode, TextView tvUploadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEnterPhoto = tvEnterPhoto;
    this.tvModel = tvModel;
    this.tvScanCode = tvScanCode;
    this.tvTraceCode = tvTraceCode;
    this.tvUploadCount = tvUploadCount;
  }

  @NonNull
  public static ItemActiveProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActiveProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the
    // inflated view, and adding the view is left to the caller.
    return DataBindingUtil.<ItemActiveProductBinding>inflate(inflater, com.garretro.task.R.layout.item_active_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent means the root's layout params from the XML are not applied, and the
    // view is returned unattached.
    return DataBindingUtil.<ItemActiveProductBinding>inflate(inflater, com.garretro.task.R.layout.item_active_product, null, false, component);
  }

  public static ItemActiveProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActiveProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on view being the root of item_active_product, since the layout id picks
    // which binding class is built.
    return (ItemActiveProductBinding)bind(component, view, com.garretro.task.R.layout.item_active_product);
  }
}
