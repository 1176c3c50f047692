/*
 * Gives typed access to six views in the item_task_settle layout: an ImageView, three
 * KeyValueLayout fields, a LinearLayout and a TextView. Static factories either inflate that
 * layout through DataBindingUtil or wrap a view already inflated from it. Overloads that omit the
 * binding component use the default one. Overloads that omit the parent inflate with a null root
 * and attachToRoot false. The library builds the concrete subclass, and each factory returns it
 * typed as this class.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garretro.base.widgets.common.KeyValueLayout;

public abstract class ItemTaskSettleBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final KeyValueLayout kvlActiveTime;

  @NonNull
  public final KeyValueLayout kvlDeviceName;

  @NonNull
  public final KeyValueLayout kvlProtect;

  @NonNull
  public final LinearLayout llTicketWrap;

  @NonNull
  public final TextView tvSn;

  /**
   * Views arrive already located by the subclass, in alphabetical field order; _localFieldCount is
   * passed to ViewDataBinding as the number of observable fields.
   */
  protected ItemTaskSettleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, KeyValueLayout kvlActiveTime, KeyValueLayout kvlDeviceName, KeyValueLayout kvlProtect, LinearLayout llTicketWrap, TextView tvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.kvlActiveTime = kvlActiveTime;
    this.kvlDeviceName = kvlDeviceName;
    this.kvlProtect = kvlProtect;
    this.llTicketWrap = llTicketWrap;
    this.tvSn = tvSn;
  }

  @NonNull
  public static ItemTaskSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return DataBindingUtil.<ItemTaskSettleBinding>inflate(inflater, com.garretro.task.R.layout.item_task_settle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment; the caller must add the returned view to a
    // container.
    return DataBindingUtil.<ItemTaskSettleBinding>inflate(inflater, com.garretro.task.R.layout.item_task_settle, null, false, component);
  }

  public static ItemTaskSettleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTaskSettleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result to this type, so the view must be the root of item_task_settle.
    return (ItemTaskSettleBinding)bind(component, view, com.garretro.task.R.layout.item_task_settle);
  }
}
