package profile;

import app.profile.ui.UserPageFragment;

/**
 * The page of route "myUserPage": the signed-in user's own page (UserPageFragment: header, album and
 * the two tabs "mydetail" and "mytimeline") under the route table's name.
 */
public class MyUserPage extends UserPageFragment {
}
