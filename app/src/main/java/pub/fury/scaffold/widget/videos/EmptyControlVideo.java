/*
 * Configures a GSY video player with a custom layout and stripped-down gesture handling, plus an
 * optional custom texture render view whose aspect ratio can change at runtime. addTextureView
 * installs TitanRenderProxy. When the library's render type is 0, that proxy builds a
 * TitanGLRenderView and keeps it as mShowView. setShowType later reaches through the same proxy
 * and view to change the MeasureHelper ratio and re-layout. With any other render type, the
 * library's own view is used and setShowType has no effect.
 */
package pub.fury.scaffold.widget.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public final class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context ctx) {
        super(ctx);
    }

    public EmptyControlVideo(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    /**
     * Replaces the base player's layout with this app layout resource.
     */
    @Override
    public int getLayoutId() {
        return 2131558513;
    }

    /**
     * Overridden with no behavior beyond the null check, so a double tap on the surface triggers
     * nothing.
     */
    @Override
    public final void touchDoubleUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    /**
     * Clears the three gesture-mode flags the base logic may have just set. The drag is then not
     * acted on as a seek, volume or brightness change.
     */
    @Override
    public final void touchSurfaceMoveFullLogic(float f, float f2) {
        super.touchSurfaceMoveFullLogic(f, f2);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * Does nothing unless the current render proxy is a TitanRenderProxy holding a
     * TitanGLRenderView. requestLayout re-runs onMeasure with the new ratio, and invalidate
     * redraws.
     */
    public final void setShowType(int aspectRatio) {
        GSYRenderView renderProxy = getRenderProxy();
        TitanRenderProxy titanRenderProxy = renderProxy instanceof TitanRenderProxy ? (TitanRenderProxy) renderProxy : null;

        if (titanRenderProxy != null) {
            View view = titanRenderProxy.mShowView;
            TitanGLRenderView titanGLRenderView = view instanceof TitanGLRenderView ? (TitanGLRenderView) view : null;

            if (titanGLRenderView != null) {
                titanGLRenderView.measureHelper.setAspectRatio(aspectRatio);
                titanGLRenderView.requestLayout();
                titanGLRenderView.invalidate();
            }
        }
    }

    /**
     * Must install TitanRenderProxy rather than the default proxy, or setShowType's type checks
     * never match.
     */
    @Override
    public final void addTextureView() {
        mTextureView = new TitanRenderProxy();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this,
                mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    /**
     * Texture view that measures itself through its own MeasureHelper, so its aspect ratio can be
     * set directly; it starts at ratio 4.
     */
    public static final class TitanGLRenderView extends GSYTextureView {
        /**
         * Render type value for which TitanRenderProxy builds this view instead of delegating to
         * the library.
         */
        public static final int DEFAULT_RENDER_TYPE = 0;
        public final MeasureHelper measureHelper;

        public TitanGLRenderView(Context ctx) {
            this(ctx, null);
        }

        public TitanGLRenderView(Context ctx, AttributeSet attrs) {
            super(ctx, attrs);
            measureHelper = new MeasureHelper(this, this);
            measureHelper.setAspectRatio(4);
        }

        @Override
        public final void onMeasure(int widthSpec, int heightSpec) {
            // Rotation is passed so the helper can account for a rotated view when fitting the
            // video.
            int rotation = (int) getRotation();
            measureHelper.prepareMeasure(widthSpec, heightSpec, rotation);
            setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
        }
    }

    /**
     * Render proxy that builds a TitanGLRenderView when the library's render type is 0 and
     * otherwise defers entirely to GSYRenderView.
     */
    public static final class TitanRenderProxy extends GSYRenderView {
        @Override
        public final void addView(Context context, ViewGroup container, int rotation,
                      IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener paramsListener,
                      GSYVideoGLView.ShaderInterface filter, float[] matrix,
                      GSYVideoGLViewBaseRender renderer, int mode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(container, "textureViewContainer");

            if (GSYVideoType.getRenderType() != TitanGLRenderView.DEFAULT_RENDER_TYPE) {
                super.addView(context, container, rotation, surfaceListener, paramsListener,
                        filter, matrix, renderer, mode);
                return;
            }

            // Removes any earlier render view so the container holds only the new one.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            TitanGLRenderView view = new TitanGLRenderView(context);
            view.setIGSYSurfaceListener(surfaceListener);
            view.setVideoParamsListener(paramsListener);
            view.setRotation(rotation);

            GSYRenderView.addToParent(container, view);

            // Stored so EmptyControlVideo.setShowType can reach the view and its MeasureHelper.
            mShowView = view;
        }
    }
}
