package property;

/**
 * One choice of a property list (see PropertyListController): its title and whether it is
 * selected.
 */
public class PropertyItem {
    public final String title;
    public final boolean selected;

    public PropertyItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PropertyItem(title=" + title + ", selected=" + selected + ")";
    }
}
