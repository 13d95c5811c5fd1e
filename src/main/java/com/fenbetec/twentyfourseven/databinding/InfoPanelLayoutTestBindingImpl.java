package com.fenbetec.twentyfourseven.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of info_panel_layout_test that DataBinderMapperImpl creates. The layout declares no
 * variables and no view of it is bound, so this extends ViewDataBinding directly (no abstract
 * InfoPanelLayoutTestBinding with fields is needed) and only keeps the root.
 */
public class InfoPanelLayoutTestBindingImpl extends ViewDataBinding {
  /** Set while a rebind is due; there are no variables, so only invalidateAll sets it. */
  private long mDirtyFlags = -1L;

  public InfoPanelLayoutTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The "layout/..._0" tag has served its purpose; the root then carries the binding itself.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** No variable is declared in this layout, so none is ever set. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are used, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** Nothing to write into the views; only the pending flag is cleared. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
