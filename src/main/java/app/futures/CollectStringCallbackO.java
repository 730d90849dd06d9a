/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to String and
 * prepended to the shared results. On failure the consumer gets FutureUtils.failureList(error)
 * instead.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class CollectStringCallbackO implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public CollectStringCallbackO(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        this.prependString((String)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependString(String text) {
        // A null String is inserted like any other value, so ["b"] becomes [null, "b"] before the
        // same list is passed on.
        this.results.add(0, text);
        this.consumer.accept(this.results);
    }
}
