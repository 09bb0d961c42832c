/*
 * Combines jsoup selector evaluators into one: And matches an element only if every held evaluator
 * matches it, and Or matches if any does. Both scan the shared evaluators list in order and stop
 * at the first deciding result. Their toString joins the parts with a space or a comma.
 */
package app.selector;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CombiningEvaluator extends Evaluator {
    /**
     * matches loops over only the first count entries, so count must be updated whenever
     * evaluators changes, or any added entries are ignored.
     */
    public int count = 0;
    public final ArrayList<Evaluator> evaluators = new ArrayList<>();

    public static final class And extends CombiningEvaluator {
        public And(List list) {
            this.evaluators.addAll(list);
            this.count = this.evaluators.size();
        }

        public And(Evaluator... evaluators) {
            this((List) Arrays.asList(evaluators));
        }

        @Override
        public final boolean matches(Element t0, Element t1) {
            int i = 0;
            // With count 0 the loop never runs, and And matches every element.
            while (i < this.count) {
                if (!this.evaluators.get(i).matches(t0, t1)) {
                    return false;
                }
                i++;
            }
            return true;
        }

        @Override
        public final String toString() {
            return StringUtil.join(this.evaluators, " ");
        }


    }

    public static final class Or extends CombiningEvaluator {
        public Or() {
        }

        public Or(int i) {
        }

        @Override
        public final boolean matches(Element t0, Element t1) {
            int i = 0;
            while (i < this.count) {
                if (this.evaluators.get(i).matches(t0, t1)) {
                    return true;
                }
                i++;
            }
            return false;
        }

        @Override
        public final String toString() {
            return StringUtil.join(this.evaluators, ", ");
        }
    }
}
