// Stand-in for GSYVideoPlayer's GSYVideoGLView (not served here): the GL render view; the app only
// names its ShaderInterface (the effect filter passed to the render view).
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GSYVideoGLView extends GLSurfaceView {

    public interface ShaderInterface {
        String getShader(GLSurfaceView mSurfaceView);
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }
}
