package signin;

import app.profile.ui.UserPageFragment;

/**
 * The own page of the second skin's route "myUserPageA": the "myUserPage" page (UserPageFragment) under
 * that skin's route name.
 */
public class MyUserAPage extends UserPageFragment {
}
