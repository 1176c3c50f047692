/*
 * Holds the tvAddPanoramic TextView of the item_panoramic_select_add layout in a public final
 * field and supplies static factories for a binding. The three-argument inflate and one-argument
 * bind forward DataBindingUtil's default component to the overloads that take one. Those overloads
 * create the binding through DataBindingUtil.inflate or ViewDataBinding.bind for this layout id
 * and cast it to this type.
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
import android.widget.TextView;

import com.garretro.task.R;

public abstract class ItemPanoramicSelectAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddPanoramic;

  /**
   * The TextView comes from the subclass after mapping; localFieldCount goes to ViewDataBinding as
   * is.
   */
  protected ItemPanoramicSelectAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvAddPanoramic) {
    super(bindingComponent, root, localFieldCount);
    this.tvAddPanoramic = tvAddPanoramic;
  }

  @NonNull
  public static ItemPanoramicSelectAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPanoramicSelectAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params for the inflated view, which is added to root only when
    // attachToRoot is true.
    return DataBindingUtil.<ItemPanoramicSelectAddBinding>inflate(inflater, R.layout.item_panoramic_select_add, root, attachToRoot, bindingComponent);
  }

  public static ItemPanoramicSelectAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPanoramicSelectAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view being the root of item_panoramic_select_add, since the layout id
    // decides which binding class is made.
    return (ItemPanoramicSelectAddBinding)bind(bindingComponent, view, R.layout.item_panoramic_select_add);
  }
}
