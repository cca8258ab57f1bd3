/*
 * A HorizontalScrollView that forwards each scroll-position change to every registered listener,
 * in the order they were registered, after its own handling has run. Other views can add
 * themselves to follow its horizontal offset.
 */
package com.example.rockbolt.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动时通知监听者的 HorizontalScrollView，表头拖动时各行随之滚动
 */
public class MyHScrollView extends HorizontalScrollView {

    /**
     * Listeners can only be added, never removed, and a listener added twice is called twice on
     * each scroll.
     */
    private final List<OnScrollChangedListener> listeners = new ArrayList<>();

    public MyHScrollView(Context context) {
        super(context);
    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own state is updated before any listener
        // reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : listeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
