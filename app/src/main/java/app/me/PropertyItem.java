package app.me;

/**
 * A property list choice under the names the property list page reads: its name (the title) and
 * whether it is checked (selected). It is the list controller's item too.
 */
public final class PropertyItem extends property.PropertyItem implements MeItem {
    public final String name;
    public final boolean checked;

    public PropertyItem(String name, boolean checked) {
        super(name, checked);
        this.name = name;
        this.checked = checked;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }
}
