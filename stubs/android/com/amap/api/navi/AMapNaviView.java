/*
 * Stand-in for AMap's com.amap.api.navi.AMapNaviView (no map renderer here): shows the guidance
 * text of AMapNavi and an exit button, which asks onNaviBackClick and, unless handled, cancels.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AMapNaviView extends FrameLayout {
    private final TextView guide;
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        guide = new TextView(context);
        guide.setGravity(Gravity.CENTER);
        guide.setPadding(32, 32, 32, 32);
        addView(guide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        Button exit = new Button(context);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> {
            if (listener != null && !listener.onNaviBackClick()) listener.onNaviCancel();
        });
        addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /**
     * savedInstanceState is ignored, whereas AMap's view hands it to its map. Here the call only
     * registers the view for AMapNavi's guidance text and posts onNaviViewLoaded.
     */
    public void onCreate(Bundle savedInstanceState) {
        AMapNavi.views.add(this);
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    /** no map to resume or pause */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
    }

    void show(String text) {
        guide.setText(text);
    }
}
