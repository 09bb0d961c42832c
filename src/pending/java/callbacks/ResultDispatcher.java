/*
 * Declares delivering a BaseBinding response and pairing an Executor with a ResultCallback.
 */
package callbacks;

import java.util.concurrent.Executor;

import app.common.BaseBinding;

public interface ResultDispatcher {

    void deliverResult(BaseBinding response);

    void deliverOn(Executor executor, ResultCallback callback);
}
