package request;

/**
 * A page opened for a result: publishResult hands the result (null when the page was just closed)
 * back through the ModalRouter channel to whoever pushed the page.
 */
public interface RequestViewModel {

    void publishResult(Object result);
}
