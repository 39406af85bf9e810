// Stand-in for GSYVideoPlayer's GSYRenderView (not served here): puts the render view into the
// player's container. This stand-in always renders through a GSYTextureView.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {
    public View mShowView;

    public View getShowView() {
        return mShowView;
    }

    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effect, float[] transform,
                        GSYVideoGLViewBaseRender customRender, int mode) {
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        // Always a GSYTextureView here, and the effect, transform, customRender and mode arguments
        // are ignored, whereas the real GSYRenderView picks a surface, GL or texture view by
        // GSYVideoType.getRenderType().
        GSYTextureView view = new GSYTextureView(context);
        view.setIGSYSurfaceListener(gsySurfaceListener);
        view.setVideoParamsListener(videoParamsListener);
        view.setRotation(rotate);
        addToParent(textureViewContainer, view);
        mShowView = view;
    }

    public static void addToParent(ViewGroup textureViewContainer, View render) {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        if (textureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(match, match);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureViewContainer.addView(render, params);
        } else if (textureViewContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(match, match);
            params.gravity = Gravity.CENTER;
            textureViewContainer.addView(render, params);
        } else {
            textureViewContainer.addView(render, new ViewGroup.LayoutParams(match, match));
        }
    }
}
