// Stand-in for GSYVideoPlayer's MeasureHelper (not served here). Works out a render view's size
// from the video's size, its rotation and the aspect-ratio type (GSYVideoType.SCREEN_TYPE_*).
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final View view;
    private final MeasureFormVideoParamsListener listener;
    private int aspectRatio = GSYVideoType.SCREEN_TYPE_DEFAULT;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int videoWidth = 0, videoHeight = 0, sarNum = 1, sarDen = 1;
        if (listener != null) {
            videoWidth = listener.getCurrentVideoWidth();
            videoHeight = listener.getCurrentVideoHeight();
            sarNum = listener.getVideoSarNum();
            sarDen = listener.getVideoSarDen();
        }
        if (sarNum > 0 && sarDen > 0) {
            videoWidth = videoWidth * sarNum / sarDen;
        }
        if (rotate == 90 || rotate == 270) {
            int t = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = t;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (aspectRatio == GSYVideoType.SCREEN_MATCH_FULL) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        } else if (videoWidth > 0 && videoHeight > 0) {
            // Only the sizes of the specs are used; the library's helper also weighs their modes
            // (EXACTLY, AT_MOST), which this stub ignores.
            int specW = View.MeasureSpec.getSize(widthMeasureSpec);
            int specH = View.MeasureSpec.getSize(heightMeasureSpec);
            float ratio;
            switch (aspectRatio) {
                case GSYVideoType.SCREEN_TYPE_16_9: ratio = 16f / 9f; break;
                case GSYVideoType.SCREEN_TYPE_4_3: ratio = 4f / 3f; break;
                case GSYVideoType.SCREEN_TYPE_18_9: ratio = 18f / 9f; break;
                default: ratio = videoWidth / (float) videoHeight;
            }
            if (rotate == 90 || rotate == 270) {
                ratio = 1f / ratio;
            }
            float specRatio = specH == 0 ? ratio : specW / (float) specH;
            boolean wider = ratio > specRatio;
            if (aspectRatio == GSYVideoType.SCREEN_TYPE_FULL) {
                // Fill the box and crop what sticks out.
                if (wider) {
                    height = specH;
                    width = (int) (specH * ratio);
                } else {
                    width = specW;
                    height = (int) (specW / ratio);
                }
            } else {
                // Fit inside the box.
                if (wider) {
                    width = specW;
                    height = (int) (specW / ratio);
                } else {
                    height = specH;
                    width = (int) (specH * ratio);
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }
}
