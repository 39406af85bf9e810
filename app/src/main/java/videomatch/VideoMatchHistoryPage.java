package videomatch;

import app.match.video.VideoMatchFragment;

/**
 * The page of route "videoMatchHistory": the video-match history list (VideoMatchFragment, whose view model is
 * VideoMatchHistoryViewModel) under the route table's name.
 */
public class VideoMatchHistoryPage extends VideoMatchFragment {
}
