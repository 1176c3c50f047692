/*
 * Typed access to the three named views of the item_ticket_view layout: a KeyValueLayout and two
 * TextViews. Every inflate overload ends in DataBindingUtil.inflate with that layout id, and the
 * bind overloads wrap a view tree that is already inflated. In each pair, the shorter overload
 * supplies DataBindingUtil's default component. A concrete subclass finds the views in the tree
 * and passes them to the constructor, which stores them once in final fields.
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

public abstract class ItemTicketViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final KeyValueLayout kvlGuarantee;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * localFieldCount is the number of observable slots the base class reserves for listeners, and
   * it is passed straight through.
   */
  protected ItemTicketViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, KeyValueLayout kvlGuarantee, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kvlGuarantee = kvlGuarantee;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTicketViewBinding>inflate(inflater, com.garretro.task.R.layout.item_ticket_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root view unattached and without parent
    // layout params; the caller must add it somewhere itself.
    return DataBindingUtil.<ItemTicketViewBinding>inflate(inflater, com.garretro.task.R.layout.item_ticket_view, null, false, component);
  }

  public static ItemTicketViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTicketViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind asks the binding mapper which class belongs to this layout id and builds
    // it over the view; the cast narrows the ViewDataBinding it returns.
    return (ItemTicketViewBinding)bind(component, view, com.garretro.task.R.layout.item_ticket_view);
  }
}
