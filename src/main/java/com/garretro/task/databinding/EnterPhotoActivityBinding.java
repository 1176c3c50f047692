/*
 * Abstract binding for enter_photo_activity that exposes two TextViews, btnCancel and btnUpload,
 * and a FrameLayout container, with no bindable variables. The subclass passes the mapped views
 * into the protected constructor, which only stores them. Each static factory either inflates the
 * layout through DataBindingUtil or binds an existing view. When the caller passes no
 * DataBindingComponent, each falls back to DataBindingUtil's default.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class EnterPhotoActivityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final FrameLayout container;

  /**
   * The parameter order differs from the view slot order, so the subclass must pass each view to
   * its matching parameter.
   */
  protected EnterPhotoActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnUpload, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
    this.container = container;
  }

  @NonNull
  public static EnterPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterPhotoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root at once.
    return DataBindingUtil.<EnterPhotoActivityBinding>inflate(inflater, com.garretro.task.R.layout.enter_photo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EnterPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnterPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attach, so the returned root view is not in any hierarchy yet.
    return DataBindingUtil.<EnterPhotoActivityBinding>inflate(inflater, com.garretro.task.R.layout.enter_photo_activity, null, false, component);
  }

  public static EnterPhotoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EnterPhotoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should come from enter_photo_activity, since the cast relies on that.
    return (EnterPhotoActivityBinding)bind(component, view, com.garretro.task.R.layout.enter_photo_activity);
  }
}
