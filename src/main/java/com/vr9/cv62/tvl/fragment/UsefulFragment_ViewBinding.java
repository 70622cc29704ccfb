/*
 * Wires UsefulFragment to its layout. The constructor binds iv_wifi, iv_computer and iv_phone in
 * that order and sends each view's clicks through a debounced listener to the same onViewClicked.
 * It keeps each view so that unbind can later clear the fields and detach the listeners.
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

public class UsefulFragment_ViewBinding implements Unbinder {
  public UsefulFragment fragment;

  /**
   * These three view fields are held only for unbind, and each one pairs with the fragment field
   * of the same id.
   */
  public View viewIvWifi;

  public View viewIvComputer;

  public View viewIvPhone;

  @UiThread
  public UsefulFragment_ViewBinding(final UsefulFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // This throws at the first id missing from source, so a layout without all three icons fails
    // at binding time.
    view = Utils.findRequiredView(source, R.id.iv_wifi, "field 'iv_wifi' and method 'onViewClicked'");
    fragment.iv_wifi = Utils.castView(view, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    viewIvWifi = view;
    // All three listeners call one method, and onViewClicked tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_computer, "field 'iv_computer' and method 'onViewClicked'");
    fragment.iv_computer = Utils.castView(view, R.id.iv_computer, "field 'iv_computer'", ImageView.class);
    viewIvComputer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    fragment.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsefulFragment fragment = this.fragment;
    // A second unbind throws because the first one set fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.iv_wifi = null;
    fragment.iv_computer = null;
    fragment.iv_phone = null;

    // Clearing each listener stops the views from holding the fragment through the anonymous
    // listeners after unbind.
    viewIvWifi.setOnClickListener(null);
    viewIvWifi = null;
    viewIvComputer.setOnClickListener(null);
    viewIvComputer = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
  }
}
