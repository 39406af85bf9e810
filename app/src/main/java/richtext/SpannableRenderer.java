/*
 * Fills the top-level SpannableBuilder from the parsed node list, in order. Plain nodes append
 * their text directly. Each styled node first appends an image when it has an image url. It then
 * builds its text in a separate builder that StyleSpanner decorates and appends that result with
 * its spans. The view supplies the default image size and receives the click setup.
 */
package richtext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.brarelia.spannablex.utils.DrawableSize;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import spans.SpannableBuilder;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class SpannableRenderer extends Lambda implements Function1 {
    public final Function2<String, RichTextAction, Unit> $callback;
    public final List<RichTextNode> $nodes;
    public final TextView $view;

    public SpannableRenderer(TextView textView, ArrayList arrayList, Function2 function2) {
        super(1);
        this.$nodes = arrayList;
        this.$view = textView;
        this.$callback = function2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        SpannableBuilder spannable = (SpannableBuilder) obj;
        Intrinsics.checkNotNullParameter(spannable, "$this$spannable");
        for (RichTextNode richTextNode : this.$nodes) {
            if (richTextNode instanceof RichTextNode.PlainText) {
                RichTextNode.PlainText plainText = (RichTextNode.PlainText) richTextNode;
                String content = plainText.text;
                if (content != null) {
                    spannable.c.append((CharSequence) content);
                }
            } else if (richTextNode instanceof RichTextNode.StyledText) {
                RichTextNode.StyledText styledText = (RichTextNode.StyledText) richTextNode;
                RichTextImage richTextImage = styledText.image;
                String str = richTextImage != null ? richTextImage.url : null;
                TextView textView = this.$view;
                // Only url triggers drawing here; an image set only through img-system or img-name
                // adds nothing in this loop.
                if (str != null) {
                    Integer num = richTextImage.width;
                    // Width defaults to the view's measured height in pixels, which is 0 before
                    // the view has been measured, and height defaults to the width. So width=20
                    // with no height gives a square of dp2px(20) on each side.
                    int intValue = num != null ? SizeUtils.dp2px(num.intValue()) : textView.getMeasuredHeight();
                    Integer num2 = richTextImage.height;
                    int intValue2 = num2 != null ? SizeUtils.dp2px(num2.intValue()) : intValue;
                    Integer num3 = richTextImage.radius;
                    // With a radius, the image is center-cropped and its corners are rounded by
                    // dp2px(radius); without one, it is cut to a circle.
                    RequestOptions transform = num3 != null
                            ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(num3.floatValue())))
                            : new RequestOptions().transform(new CircleCrop());
                    Intrinsics.checkNotNullExpressionValue(transform, "if (null != img.radius) \u2026leCrop())\n              }");
                    DrawableSize size = new DrawableSize(intValue, intValue2);
                    // The image is appended before the node's text, so it comes before that text
                    // in the result.
                    spannable.append(spannable, true, new spans.ImageReplacer(textView, richTextImage.url, null, size, null, null, 2, null, new image.ImageLoader(transform), null, spannable));
                }
                StyleSpanner styleSpanner = new StyleSpanner(richTextNode, textView, this.$callback);
                // A separate builder seeded with the node's text, so StyleSpanner's spans are
                // built over this node's text alone.
                SpannableBuilder build = new SpannableBuilder(styledText.text, spannable.fallback);
                styleSpanner.invoke(build);
                SpannableStringBuilder sb = build.c;
                Spanned spanned = build.b;
                if (spanned != null) {
                    sb.insert(0, spanned);
                }
                // SpannableStringBuilder.append copies the spans of a Spanned argument, so the
                // styling carries over into the outer text.
                spannable.c.append((CharSequence) sb);
            }
        }
        return Unit.INSTANCE;
    }
}
