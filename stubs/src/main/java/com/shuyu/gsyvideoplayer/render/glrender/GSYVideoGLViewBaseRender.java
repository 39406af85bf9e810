// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (not served here): the base of custom GL
// renderers, passed through to the render view; the texture render path here does not use it.
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;

public abstract class GSYVideoGLViewBaseRender implements GLSurfaceView.Renderer {
}
