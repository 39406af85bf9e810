package assistant;

/** The assistant's greeting row ({@link app.assistant.LeftTextItemModel}) as the reply list builds it. */
public class LeftTextItemModel_ extends app.assistant.LeftTextItemModel {

    /** Gives the row its fixed id ("left_hello"). */
    public LeftTextItemModel_ withLeftHello() {
        leftHelloId();
        return this;
    }
}
