package profile;

import app.profile.ui.PropertyListFragment;

/**
 * The page of route "editOneProperty": the checkable list of one profile property (PropertyListFragment,
 * titled by the "title" argument and filled from the "data" list), which answers with the picked values.
 */
public class EditOnePropertyPage extends PropertyListFragment {
}
