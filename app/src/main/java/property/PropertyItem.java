package property;

/**
 * One choice of a property list (see PropertyListController): its title and whether it is
 * selected.
 */
public class PropertyItem extends app.me.SelectableItem {
    public final String title;

    /** The title is also the value the list page saves when the item is selected. */
    public PropertyItem(String title, boolean selected) {
        super(title, selected);
        this.title = title;
    }

    @Override
    public String toString() {
        return "PropertyItem(title=" + title + ", selected=" + selected + ")";
    }
}
