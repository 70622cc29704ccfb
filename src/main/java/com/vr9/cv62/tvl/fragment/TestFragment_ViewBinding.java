/*
 * At construction, copies the myColorBlindnessView view out of the inflated layout into the
 * fragment's field. unbind clears that field and the held fragment.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.color_blindness.view.MyColorBlindnessView;
import com.vr9.cv62.tvl.R;

public class TestFragment_ViewBinding implements Unbinder {
  public TestFragment fragment;

  @UiThread
  public TestFragment_ViewBinding(TestFragment fragment, View source) {
    this.fragment = fragment;

    // Throws when the id is missing from the layout or the view is not a MyColorBlindnessView.
    fragment.myColorBlindnessView = Utils.findRequiredViewAsType(source, R.id.myColorBlindnessView, "field 'myColorBlindnessView'", MyColorBlindnessView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field is cleared, so any later unbind fails the null check above.
    this.fragment = null;

    fragment.myColorBlindnessView = null;
  }
}
