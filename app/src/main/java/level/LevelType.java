package level;

import cn.jalvatra.android.R;

/**
 * The two level kinds: Wealth (from coins spent) and Charm (from gifts received). Each carries the
 * name shown before the level number, its badge icon, and the RGB colours a level card blends
 * between, from level 0 to level 50.
 */
public enum LevelType {
    Wealth("财富", R.drawable.ic_level_wealth, 0xFFC94A, 0xFF6A00),
    Charm("魅力", R.drawable.ic_level_charm, 0xFF8FB8, 0xE6246E);

    public final String name;
    public final int iconRes;
    public final int startColor;
    public final int endColor;
    /** The level's title ("财富等级", "魅力等级"): how a LevelFragment's "type" argument names it. */
    public final String value;

    LevelType(String name, int iconRes, int startColor, int endColor) {
        this.name = name;
        this.iconRes = iconRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.value = name + "\u7b49\u7ea7";
    }
}
