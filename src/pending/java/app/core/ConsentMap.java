/*
 * Keeps one consent value (k_2) per purpose (e2_2.a_2) in an EnumMap and converts it to and from a
 * compact string. The string is the character '1' followed by each purpose's value code p, in enum
 * order. toString writes UNSET for missing purposes, so its output always has 1 + purpose-count
 * characters and parse reads it back.
 */
package app.core;

import java.util.EnumMap;

import K3.e2_2;
import K3.k_2;

public final class ConsentMap {

    public final EnumMap<e2_2.a_2, k_2> consents = new EnumMap<>(e2_2.a_2.class);

    public ConsentMap() {
    }

    public ConsentMap(EnumMap<e2_2.a_2, k_2> enumMap) {
        consents.putAll(enumMap);
    }

    // Reads the form written by toString: a leading '1', then one code character per purpose.
    public static ConsentMap parse(String str) {
        EnumMap enumMap = new EnumMap<>(e2_2.a_2.class);
        // A string must start with '1' and be longer than the purpose count. With four purposes, a
        // length-5 string ("1" plus four codes) is read, while a length-4 string yields an empty
        // map. Characters past the last purpose are ignored.
        if (str.length() > e2_2.a_2.values().length && str.charAt(0) == '1') {
            int i = 1;
            for (e2_2.a_2 purpose : e2_2.a_2.values()) {
                int i2 = i + 1;
                char charAt = str.charAt(i);
                k_2 consentValue = k_2.UNSET;
                k_2[] values = k_2.values();
                int length = values.length;
                int i3 = 0;
                // A code character that matches no k_2 value leaves that purpose UNSET rather than
                // failing.
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    k_2 consentValue2 = values[i3];
                    if (consentValue2.p == charAt) {
                        consentValue = consentValue2;
                        break;
                    }
                    i3++;
                }
                enumMap.put(purpose, consentValue);
                i = i2;
            }
            return new ConsentMap(enumMap);
        }
        return new ConsentMap();
    }

    public final void setValue(e2_2.a_2 purpose, k_2 consentValue) {
        consents.put(purpose, consentValue);
    }

    // Maps a numeric source code to its consent value; unknown codes become UNSET.
    public final void setFromCode(e2_2.a_2 purpose, int i) {
        k_2 consentValue = k_2.UNSET;
        // Worked mapping: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, and 30 gives
        // INITIALIZATION.
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i == 30) {
                            consentValue = k_2.INITIALIZATION;
                        }
                    } else {
                        consentValue = k_2.API;
                    }
                } else {
                    consentValue = k_2.MANIFEST;
                }
            } else {
                consentValue = k_2.API;
            }
        } else {
            consentValue = k_2.TCF;
        }
        consents.put(purpose, consentValue);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("1");
        for (e2_2.a_2 purpose : e2_2.a_2.values()) {
            k_2 consentValue = consents.get(purpose);
            if (consentValue == null) {
                consentValue = k_2.UNSET;
            }
            sb.append(consentValue.p);
        }
        return sb.toString();
    }
}
