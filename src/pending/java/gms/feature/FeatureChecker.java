/*
 * Looks up features by name in a global registry and reports whether any matching feature is
 * enabled. As a ValueProvider, it also returns g() from the object held in B5_2.q.
 */
package gms.feature;

import app.core.ValueProvider;

import com.google.android.gms.internal.measurement.A5_2;
import com.google.android.gms.internal.measurement.B5_2;

import features.Feature;
import features.FeatureHolder;
import features.FeatureRegistry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class FeatureChecker implements ValueProvider {
    /**
     * True when both are the same reference, including both null, or when first is non-null and
     * equals second.
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static boolean isFeatureEnabled(String name) {
        // Reading the field initializes the holder class.
        FeatureRegistry.Entry registryEntry = FeatureHolder.registryEntry;
        Collection collection = Collections.unmodifiableSet(FeatureRegistry.features);
        // Matches go into a set, so features that are equal to each other count once.
        HashSet hashSet = new HashSet();
        for (Feature feature : (Collection<Feature>) collection) {
            if (feature.getName().equals(name)) {
                hashSet.add(feature);
            }
        }
        // An unknown name throws instead of returning false; for example, "x" with no registered
        // feature of that name throws "Unknown feature x".
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(name));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // Returns true at the first enabled match; false only when every match is disabled.
            if (((Feature) it.next()).isEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override // app.core.ValueProvider
    public Object get() {
        return ((A5_2) B5_2.q.get()).g();
    }
}
