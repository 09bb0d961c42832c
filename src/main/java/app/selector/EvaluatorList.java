/*
 * A list of jsoup elements whose clone copies each element instead of sharing it, and whose
 * toString gives each element's outer HTML on its own line.
 */
package app.selector;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class EvaluatorList extends ArrayList<Element> {
    @Override
    public final Object clone() {
        EvaluatorList cloned = new EvaluatorList(size());
        Iterator<Element> it = iterator();
        while (it.hasNext()) {
            // Each clone holds clone() of the element rather than the same reference.
            cloned.add(it.next().clone());
        }
        return cloned;
    }

    @Override
    public final String toString() {
        // The builder comes from jsoup's pool and must go back through releaseBuilder, which also
        // yields the string; an empty list gives an empty string.
        StringBuilder sb = StringUtil.borrowBuilder();
        for (Element e : this) {
            if (sb.length() != 0) {
                sb.append("\n");
            }
            sb.append(((Node) e).outerHtml());
        }
        return StringUtil.releaseBuilder(sb);
    }

    public EvaluatorList() {
    }

    public EvaluatorList(int initialCapacity) {
        super(initialCapacity);
    }

    public EvaluatorList(Collection collection) {
        super(collection);
    }
}
