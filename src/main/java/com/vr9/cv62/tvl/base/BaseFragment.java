/*
 * Base for the tab fragments. It inflates the layout id the subclass gives and binds the
 * subclass's ButterKnife fields once the view exists. It then calls finishCreateView, and it
 * unbinds the fields when the view is destroyed. It also offers a shared 500 ms gate for ignoring
 * repeated taps.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private static final long FAST_CLICK_INTERVAL = 500;

    private Unbinder unbinder;
    private long lastClickTime;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that finishCreateView can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Gives true when called within 500 ms of the previous call. Every call resets the time,
     * including one that reports fast, so taps 400 ms apart all count as fast after the first.
     */
    public boolean isFastClick() {
        // elapsedRealtime counts from boot and ignores wall-clock changes. The first call compares
        // against 0, so it reports fast only within 500 ms of boot.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
