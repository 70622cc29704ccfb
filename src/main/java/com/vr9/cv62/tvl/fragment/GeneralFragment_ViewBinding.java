/*
 * Puts the TaxView from the inflated layout into the fragment's taxView field on construction, and
 * sets it back to null on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.tax.ui.TaxView;
import com.vr9.cv62.tvl.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  public GeneralFragment fragment;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment fragment, View source) {
    this.fragment = fragment;

    // Fails with an exception when taxView is absent from the layout or has another type.
    fragment.taxView = Utils.findRequiredViewAsType(source, R.id.taxView, "field 'taxView'", TaxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment fragment = this.fragment;
    // The fragment reference is nulled on the first unbind, so calling unbind again throws here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.taxView = null;
  }
}
