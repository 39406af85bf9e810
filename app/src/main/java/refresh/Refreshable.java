package refresh;

/** A screen or list that can load its content again (a "refresh" button calls it). */
public interface Refreshable {
    void refresh();
}
