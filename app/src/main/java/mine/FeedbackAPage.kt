package mine

/** The page of route "feedbackA": the feedback page of the "mine" section. */
class FeedbackAPage : MineFeedbackFragment()
