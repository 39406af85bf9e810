package broadcast;

/**
 * A keyword entry of the chat list's broadcast strip; a tap opens path through the app router.
 */
public class KeyWordsModel {
    public String path;
}
