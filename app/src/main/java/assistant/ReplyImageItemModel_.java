package assistant;

/** The image greeting row ({@link app.assistant.ReplyImageItemModel_}) under the name the say-hi list uses. */
public class ReplyImageItemModel_ extends app.assistant.ReplyImageItemModel_ {
}
