package profile

import app.profile.ui.UserDetailFragment

/**
 * The "mydetail" tab of route "myUserPage": the own detail page (UserDetailFragment, which shows the
 * signed-in user held by the activity's UserViewModel, with its add-tags/Q&A/hobbies buttons).
 */
class MyDetailTab : UserDetailFragment()
