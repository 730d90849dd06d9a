/*
 * Passes a no-value outcome on to a list consumer. Success inserts null at the front of the shared
 * results. Failure sends FutureUtils.failureList(error) in its place.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class CollectVoidCallbackJ implements FutureUtils.VoidCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public CollectVoidCallbackJ(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess() {
        // Null marks the completed step at position 0, so [y] becomes [null, y] before the same
        // list is passed on.
        this.results.add(0, null);
        this.consumer.accept(this.results);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }
}
