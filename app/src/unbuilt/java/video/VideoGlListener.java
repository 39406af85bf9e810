package video;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * {@link GSYVideoGLView.c_2} 的空实现。
 */
public final class VideoGlListener implements GSYVideoGLView.c_2 {
}
