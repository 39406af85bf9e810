package data;

/**
 * The choices of the profile pickers (age, height, weight), as the picker tasks read them:
 * "18岁".."60岁", "140cm".."210cm", "30kg".."150kg". The pickers look up their default entry
 * ("22岁"/"25岁", "175cm"/"168cm", "60kg"/"40kg") by text, so each list holds those.
 */
public final class DispatcherProvider {

    private static final String[] AGE_LIST = range(18, 60, "岁");
    private static final String[] HEIGHT_LIST = range(140, 210, "cm");
    private static final String[] WEIGHT_LIST = range(30, 150, "kg");

    private DispatcherProvider() {
    }

    private static String[] range(int from, int to, String unit) {
        String[] items = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            items[i - from] = i + unit;
        }
        return items;
    }

    /** A copy, so a picker cannot change the shared choices. */
    public static String[] getAgeList() {
        return AGE_LIST.clone();
    }

    public static String[] getHeightList() {
        return HEIGHT_LIST.clone();
    }

    public static String[] getWeightList() {
        return WEIGHT_LIST.clone();
    }
}
