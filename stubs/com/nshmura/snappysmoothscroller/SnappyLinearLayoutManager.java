package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Stand-in for SnappySmoothScroller's layout manager (the library is not served here): a smooth
 * scroll seeks toward the target for the seek duration, then settles it at the snap position over
 * the snap duration with the snap interpolator.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {

    private Interpolator snapInterpolator = new DecelerateInterpolator();
    private SnapType snapType = SnapType.START;
    private int snapDuration = 500;
    private int seekDuration = 500;

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSnapInterpolator(Interpolator snapInterpolator) {
        this.snapInterpolator = snapInterpolator;
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    public void setSnapDuration(int snapDuration) {
        this.snapDuration = snapDuration;
    }

    public void setSeekDuration(int seekDuration) {
        this.seekDuration = seekDuration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int dx = calculateDxToMakeVisible(targetView, snapPreference());
                int dy = calculateDyToMakeVisible(targetView, snapPreference());
                action.update(-dx, -dy, snapDuration, snapInterpolator);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                if (snapType == SnapType.CENTER) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return (float) seekDuration / displayMetrics.heightPixels;
            }

            private int snapPreference() {
                return snapType == SnapType.END ? SNAP_TO_END : SNAP_TO_START;
            }

            @Override
            public android.graphics.PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
