/*
 * Gives each Fragment a string tag that can be read back later. resolveTag first asks the strategy
 * for a tag already stored in the fragment's arguments under "__tag". Only when there is none does
 * it create one from the class's simple name, "_" and a counter value, and hand it to
 * UtilsKt.appendArguments. Tags created this way are also collected in the tags list.
 */
package app.fragmentstack;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.navigation.UtilsKt;
import app.solver.StringBuilders;
import app.tagging.PathResolver;
import app.tagging.TagStrategy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class FragmentTagResolver implements PathResolver {

    public final TagStrategy strategy = new DefaultTagStrategy();
    /**
     * Holds only tags this resolver created; tags read back from arguments are not added.
     */
    public final ArrayList tags = new ArrayList();

    @Override
    public final String resolveTag(Fragment fragment) {
        String string = this.strategy.readTag(fragment);
        // Null and empty are handled alike, so a strategy that returns "" still gets a fresh tag.
        if ((string == null || string.length() == 0 ? 1 : 0) != 0) {
            String tagStrategy = this.strategy.createTag(fragment);
            this.tags.add(tagStrategy);
            string = tagStrategy;
        }
        return string;
    }

    public static final class DefaultTagStrategy implements TagStrategy {

        /**
         * One counter per strategy instance, shared by every fragment class. For example, a first
         * HomeFragment gets "HomeFragment_1" and a following DetailFragment gets
         * "DetailFragment_2".
         */
        public final AtomicLong counter;
        public final String separator;

        public DefaultTagStrategy() {
            this.counter = new AtomicLong(0L);
            this.separator = "_";
        }

        @Override
        public final <T extends Fragment> String readTag(T fragment) {
            String string = fragment.getArguments() != null ?
                    fragment.getArguments().getString("__tag") : null;
            // An empty stored tag counts as no tag, so createTag will run for that fragment.
            if (string == null || string.length() == 0) {
                return null;
            }
            return string;
        }

        @Override
        public final <T extends Fragment> String createTag(T fragment) {
            final Bundle bundle = new Bundle();

            String string = fragment.getClass().getSimpleName();
            // addAndGet increments before returning, so the first id handed out is 1, never 0.
            long instanceId = this.counter.addAndGet(1L);

            StringBuilder sb = StringBuilders.of(string);
            sb.append(this.separator)
                    .append(instanceId);

            final String tag = sb.toString();
            // The numeric id is stored next to the full tag, so both can be read from the
            // arguments without parsing the string.
            bundle.putLong("__instance_id", instanceId);
            bundle.putString("__tag", tag);

            UtilsKt.appendArguments(fragment, bundle);
            return tag;
        }
    }
}
