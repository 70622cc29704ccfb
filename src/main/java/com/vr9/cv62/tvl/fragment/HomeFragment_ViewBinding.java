/*
 * Wires HomeFragment to its layout. The constructor binds iv_home_12 and routes its clicks through
 * a debounced listener to onViewClicked. unbind clears the field, the listener and the kept view.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment fragment;

  /**
   * This is kept only so unbind can detach the click listener from the same view.
   */
  public View viewIvHome12;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names both the
    // field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_home_12, "field 'iv_home_12' and method 'onViewClicked'");
    fragment.iv_home_12 = Utils.castView(view, R.id.iv_home_12, "field 'iv_home_12'", ImageView.class);
    viewIvHome12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener passes the clicked view on, and onViewClicked uses it to tell which id was
        // tapped.
        fragment.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment fragment = this.fragment;
    // Each binding can be unbound once: after the first call fragment is null, and a repeat
    // throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.iv_home_12 = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // captured reference.
    viewIvHome12.setOnClickListener(null);
    viewIvHome12 = null;
  }
}
