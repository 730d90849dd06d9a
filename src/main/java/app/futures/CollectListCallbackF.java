/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to List and put at
 * the front of the shared results list. On failure the consumer gets
 * FutureUtils.failureList(error) instead.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;
import java.util.List;

public class CollectListCallbackF implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public CollectListCallbackF(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        this.prependList((List)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependList(List list) {
        // Inserting at index 0 shifts earlier entries right, so [b, c] becomes [a, b, c]; the
        // consumer then receives this same list object.
        this.results.add(0, list);
        this.consumer.accept(this.results);
    }
}
