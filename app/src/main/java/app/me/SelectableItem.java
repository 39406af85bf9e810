package app.me;

/**
 * A choice of a checkable list: the value it stands for and whether it is selected. The property
 * list page saves the values of the selected ones (its toolbar's save item).
 */
public class SelectableItem {
    public final String value;
    public final boolean selected;

    public SelectableItem(String value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }
}
