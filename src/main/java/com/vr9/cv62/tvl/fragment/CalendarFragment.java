/*
 * Shows a perpetual calendar screen. getLayoutId names the layout that holds the calendar view,
 * and finishCreateView initializes the bound view with the app key string.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.perpetual_calendar.ui.PerpetualCalendarView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class CalendarFragment extends BaseFragment {

    @BindView(R.id.pcv_calendar)
    public PerpetualCalendarView pcv_calendar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // This call must come after pcv_calendar is bound, or it runs against a null field.
        pcv_calendar.init("YOUR_APP_KEY");
    }
}
