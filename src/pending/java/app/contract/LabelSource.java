/*
 * Exposes a label, loads option strings as an Observable, and refreshes.
 */
package app.contract;

import async.Observable;

public interface LabelSource {
    String getLabel();
    Observable<String> loadOptions();
    void refresh();
}
