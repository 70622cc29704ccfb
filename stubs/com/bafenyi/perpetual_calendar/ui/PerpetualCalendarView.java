// Stand-in for the maker's perpetual calendar (served by no registry): the platform CalendarView.
package com.bafenyi.perpetual_calendar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

public class PerpetualCalendarView extends CalendarView {
    public PerpetualCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appKey) {
        setDate(System.currentTimeMillis());
    }
}
