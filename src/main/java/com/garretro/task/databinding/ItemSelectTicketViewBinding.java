/*
 * Gives typed access to three views in the item_select_ticket_view layout: a KeyValueLayout and
 * two TextViews. Static factories inflate the layout, with or without a parent and binding
 * component, or wrap a view already inflated from it. Each factory hands off to DataBindingUtil or
 * the ViewDataBinding bind helper. That call creates the concrete subclass, and the factory
 * returns it typed as this class.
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
import com.garretro.base.widgets.common.KeyValueLayout;

public abstract class ItemSelectTicketViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final KeyValueLayout kvlGuarantee;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * The views come from the subclass's tree walk; _localFieldCount is the number of observable
   * fields passed through to ViewDataBinding.
   */
  protected ItemSelectTicketViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KeyValueLayout kvlGuarantee, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kvlGuarantee = kvlGuarantee;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemSelectTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters; attachToRoot true also adds the inflated view to it.
    return DataBindingUtil.<ItemSelectTicketViewBinding>inflate(inflater, com.garretro.task.R.layout.item_select_ticket_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent; the caller must attach the returned root view.
    return DataBindingUtil.<ItemSelectTicketViewBinding>inflate(inflater, com.garretro.task.R.layout.item_select_ticket_view, null, false, component);
  }

  public static ItemSelectTicketViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectTicketViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result to this type, so the view must be the root of item_select_ticket_view.
    return (ItemSelectTicketViewBinding)bind(component, view, com.garretro.task.R.layout.item_select_ticket_view);
  }
}
