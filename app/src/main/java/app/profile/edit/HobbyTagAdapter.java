/*
 * Hobby adapter that draws each hobby as a tag, picking one HobbyTagViews color at random for each
 * tag.
 */
package app.profile.edit;

import android.view.View;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import app.userdetail.HobbyAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HobbyTagAdapter extends HobbyAdapter {
    public HobbyTagAdapter() {
        super(true);
    }

    @Override
    public final View createTagView(FlowLayout flow, String hobbyStr) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(hobbyStr, "hobbyStr");
        List<String> colors2 = HobbyTagViews.colors;
        // nextInt(0, size) excludes the upper bound, so with four colors the index is 0 to 3; a
        // hobby's color can change each time its tag is made.
        return HobbyTagViews.createTag(flow, hobbyStr, colors2.get(kotlin.random.Random.Default.nextInt(0, colors2.size())));
    }
}
