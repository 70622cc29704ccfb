/*
 * Links FourFragment to its layout. The constructor finds the settingView id in the root view and
 * assigns it to the fragment's field, and unbind undoes that exactly once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;

public class FourFragment_ViewBinding implements Unbinder {
  public FourFragment fragment;

  @UiThread
  public FourFragment_ViewBinding(FourFragment fragment, View source) {
    this.fragment = fragment;

    // This throws if source has no view with that id or if the view is not a SettingsView.
    fragment.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", SettingsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourFragment fragment = this.fragment;
    // A second unbind fails here because the first one cleared this.fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.settingView = null;
  }
}
