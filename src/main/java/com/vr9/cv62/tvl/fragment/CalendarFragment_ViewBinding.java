/*
 * Sets the fragment's pcv_calendar from the inflated view when constructed, and clears it on
 * unbind. BaseFragment creates the binding and later calls unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.perpetual_calendar.ui.PerpetualCalendarView;
import com.vr9.cv62.tvl.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  public CalendarFragment fragment;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout lacks this id or the view is not a PerpetualCalendarView.
    fragment.pcv_calendar = Utils.findRequiredViewAsType(source, R.id.pcv_calendar, "field 'pcv_calendar'", PerpetualCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment fragment = this.fragment;
    // A second unbind throws, because the reference is cleared just below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.pcv_calendar = null;
  }
}
