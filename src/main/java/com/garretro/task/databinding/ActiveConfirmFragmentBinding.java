/*
 * Abstract binding base for the active_confirm_fragment layout. It exposes the next button, the
 * hardness EditText and seven KeyValueLayout rows as final fields, and holds the bindable
 * ActiveConfirmVM in mVm. The static inflate and bind overloads resolve the layout through
 * DataBindingUtil and return the concrete subclass. That subclass supplies the views to the
 * protected constructor and implements setVm. Overloads without a DataBindingComponent pass the
 * default component.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.garretro.base.widgets.common.KeyValueLayout;
import com.garretro.task.module.activate.confirm.ActiveConfirmVM;

public abstract class ActiveConfirmFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etHardness;

  @NonNull
  public final KeyValueLayout kvlAccount;

  @NonNull
  public final KeyValueLayout kvlCreateTime;

  @NonNull
  public final KeyValueLayout kvlSealerName;

  @NonNull
  public final KeyValueLayout kvlSealerTel;

  @NonNull
  public final KeyValueLayout kvlSn;

  @NonNull
  public final KeyValueLayout kvlUserName;

  @NonNull
  public final KeyValueLayout kvlUserTel;

  @Bindable
  protected ActiveConfirmVM mVm;

  /**
   * Parameters follow alphabetical field order, and the subclass must supply each bindings slot in
   * this sequence. The seven KeyValueLayout parameters share one type, so a mismatch would still
   * compile.
   */
  protected ActiveConfirmFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, EditText etHardness, KeyValueLayout kvlAccount, KeyValueLayout kvlCreateTime, KeyValueLayout kvlSealerName, KeyValueLayout kvlSealerTel, KeyValueLayout kvlSn, KeyValueLayout kvlUserName, KeyValueLayout kvlUserTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etHardness = etHardness;
    this.kvlAccount = kvlAccount;
    this.kvlCreateTime = kvlCreateTime;
    this.kvlSealerName = kvlSealerName;
    this.kvlSealerTel = kvlSealerTel;
    this.kvlSn = kvlSn;
    this.kvlUserName = kvlUserName;
    this.kvlUserTel = kvlUserTel;
  }

  /**
   * The subclass stores mVm, sets the view-model dirty bit and requests a rebind, which re-reads
   * both observable fields.
   */
  public abstract void setVm(@Nullable ActiveConfirmVM vm);

  @Nullable
  public ActiveConfirmVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActiveConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActiveConfirmFragmentBinding>inflate(inflater, com.garretro.task.R.layout.active_confirm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActiveConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiveConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActiveConfirmFragmentBinding>inflate(inflater, com.garretro.task.R.layout.active_confirm_fragment, null, false, component);
  }

  public static ActiveConfirmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActiveConfirmFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Narrows the general binding returned by ViewDataBinding.bind to this layout's type.
    return (ActiveConfirmFragmentBinding)bind(component, view, com.garretro.task.R.layout.active_confirm_fragment);
  }
}
