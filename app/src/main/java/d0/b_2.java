package d0;

/**
 * The app's own R8 outline of a data class's toString() tail: appends the last field and the
 * closing character, then returns the text (e.g. "ChargeVipStyleData(...iconSvga=x)").
 */
public final class b_2 {

    private b_2() {
    }

    public static String b(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
