/*
 * Value object for one profile property, made of a name, a text value and an icon int. Two
 * instances are equal when all three fields are equal, and hashCode is built from the same three
 * fields.
 */
package app.userdetail;

import font.compat.StringBuilderAppender;

import kotlin.jvm.internal.Intrinsics;


public final class UserProperty {
    public final String name;
    public final String value;
    public final int icon;

    public UserProperty(String name, String value, int icon) {
        this.name = name;
        this.value = value;
        this.icon = icon;
    }

    @Override
    public final int hashCode() {
        // The result is (name.hashCode() * 31 + value.hashCode()) * 31 + icon. For example, hashes
        // 1 and 2 with icon 3 give (31 + 2) * 31 + 3 = 1026. A null name or value would throw
        // here, although equals accepts nulls.
        int result = this.name.hashCode() * 31;
        int combined = (this.value.hashCode() + result) * 31;
        return Integer.hashCode(this.icon) + combined;
    }

    @Override
    public final String toString() {
        // Writes the name and value parts here, then passes the builder, the icon and the closing
        // parenthesis to StringBuilderAppender.
        return StringBuilderAppender.append(new StringBuilder("UserProperty(name=").append(this.name).append(", value=").append(this.value).append(", icon="),
                this.icon, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof UserProperty) {
            UserProperty property = (UserProperty) other;
            // Intrinsics.areEqual compares with null safety, so two null names count as equal.
            if (!Intrinsics.areEqual(this.name, property.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, property.value)) {
                return false;
            } else {
                return this.icon == property.icon;
            }
        } else {
            return false;
        }
    }
}
