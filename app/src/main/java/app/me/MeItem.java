package app.me;

/** An entry of a checkable list of the Me pages: its name and whether it is checked. */
public interface MeItem {

    String getName();

    boolean isChecked();
}
