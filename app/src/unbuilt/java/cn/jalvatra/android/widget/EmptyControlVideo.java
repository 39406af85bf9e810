/*
 * Extends a GSY video player with its own layout and a texture render view that sizes itself
 * through MeasureHelper. It adds a switch for double-tap handling and turns off full-screen drag
 * adjustments. addTextureView installs a TextureRenderProxy; when the global render type is 0, the
 * proxy's b method clears the container, adds a TitanGLRenderView and keeps it in field a.
 * setShowType later reaches that view through the render proxy, changes its aspect ratio and makes
 * it lay out and redraw.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ub.b_2;

import vb.c_2;

public final class EmptyControlVideo extends StandardGSYVideoPlayer {
    public boolean doubleTapEnabled;

    @Override
    public int getLayoutId() {
        // The base player uses this layout resource ID in place of its own.
        return 2131558513;
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    @Override
    public void addTextureView() {
        TextureRenderProxy proxy = new TextureRenderProxy();
        // Assigned before b runs, so the player's texture view field already refers to this proxy
        // while the render view is built.
        mTextureView = proxy;
        proxy.b(getContext(), mTextureViewContainer, mRotate, this,
                this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    public void setShowType(int type) {
        sb.a_2 proxy = getRenderProxy();
        // Does nothing unless the current proxy is a TextureRenderProxy holding a
        // TitanGLRenderView, which is not the case when the render type was not 0 at creation.
        if (proxy instanceof TextureRenderProxy) {
            View shownView = ((TextureRenderProxy) proxy).a;
            if (shownView instanceof TitanGLRenderView) {
                TitanGLRenderView textureRenderView = (TitanGLRenderView) shownView;
                textureRenderView.measureHelper.setAspectRatio(type);
                // requestLayout makes onMeasure run again with the new ratio, and invalidate
                // redraws the view.
                textureRenderView.requestLayout();
                textureRenderView.invalidate();
            }
        }
    }

    public static final class TextureRenderProxy extends sb.a_2 {

        @Override
        public void b(Context context,
                      ViewGroup parent,
                      int rotate,
                      c_2 listener,
                      MeasureHelper.MeasureFormVideoParamsListener measureListener,
                      GSYVideoGLView.c_2 GLRenderListener,
                      float[] matrixGL,
                      b_2 renderer,
                      int renderMode) {
            // Any render type other than 0 keeps the base behavior.
            if (GSYVideoType.getRenderType() != 0) {
                super.b(context, parent, rotate, listener, measureListener, GLRenderListener, matrixGL, renderer, renderMode);
                return;
            }
            // Reading the static field initializes TitanGLRenderView before it is created
            int flag = TitanGLRenderView.DEFAULT_FLAG;

            // Clears any earlier render view, so the container holds only the one created here.
            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }

            TitanGLRenderView view = new TitanGLRenderView(context);

            view.setIGSYSurfaceListener(listener);
            view.setVideoParamsListener(measureListener);
            // Rotation is in degrees. onMeasure reads it back and truncates it to an int for
            // MeasureHelper.
            view.setRotation(rotate);

            sb.a_2.a(parent, view);
            // Kept in field a so that setShowType can reach the view later.
            a = view;
        }
    }

    public static final class TitanGLRenderView extends GSYTextureView {
        public static final int DEFAULT_FLAG;
        public final MeasureHelper measureHelper;

        static {
            DEFAULT_FLAG = 0;
        }

        public TitanGLRenderView(Context context) {
            this(context, null);
        }

        public TitanGLRenderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            measureHelper = new MeasureHelper(this, this);
            // Starts in aspect ratio mode 4 until setShowType replaces it.
            measureHelper.setAspectRatio(4);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // super.onMeasure is not called, so the size comes wholly from MeasureHelper. It gets
            // the specs and the rotation cast to int; for example, 90.7 becomes 90.
            int videoRotation = ((int) getRotation());
            measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, videoRotation);
            setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
        }
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        // doubleTapEnabled starts false, so double taps are ignored until a caller sets it.
        if (doubleTapEnabled) {
            super.touchDoubleUp(e);
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first. Clearing the flags afterwards overrides whatever it set for
        // this drag.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // 禁止全屏滑动调节
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

}
