package links;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A tappable piece of rich text: a tap calls onClick with the tapped view. The text keeps its look
 * unless a colour, background colour or typeface style is given; it is not underlined.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public final Integer color;
    public final Integer backgroundColor;
    public final Integer typefaceStyle;
    public final Function1 onClick;

    public ClickableLinkSpan(Integer color, Integer backgroundColor, Integer typefaceStyle, Function1 onClick) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.typefaceStyle = typefaceStyle;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        if (onClick != null) {
            onClick.invoke(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (color != null) {
            ds.setColor(color);
        }
        if (backgroundColor != null) {
            ds.bgColor = backgroundColor;
        }
        if (typefaceStyle != null) {
            ds.setTypeface(Typeface.create(ds.getTypeface(), typefaceStyle));
        }
    }
}
