/*
 * Keeps the splash layout's FrameLayout and follows the data-binding dirty-flag protocol with a
 * single bit. The constructor maps the views, clears the mapped view's tag, links the root, marks
 * everything dirty and requests a rebind. executeBindings has nothing to evaluate, so all it does
 * is clear the flag.
 */
package com.elnenia.ycyaw.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_splash, as the data-binding compiler writes it (no variables, no
 * expressions): the root view is the FrameLayout splash_ad.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  public final FrameLayout splashAd;

  /**
   * Starts as all ones, so hasPendingBindings is true from the start. invalidateAll then narrows
   * it to bit 1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a one-slot array with the layout's tagged views; slot 0 becomes splashAd.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.splashAd = (FrameLayout) bindings[0];
    // The tag used for mapping is cleared from the view; setRootTag then ties the root view to
    // this binding.
    this.splashAd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
