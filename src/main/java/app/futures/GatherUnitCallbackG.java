/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to
 * FutureUtils.Unit and prepended to the shared results. On failure FutureUtils.failureList(error)
 * is sent instead.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class GatherUnitCallbackG implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public GatherUnitCallbackG(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        this.prependUnit((FutureUtils.Unit)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependUnit(FutureUtils.Unit unit) {
        // Index 0 shifts earlier entries right, so [x] becomes [u, x] before the consumer receives
        // that same list.
        this.results.add(0, unit);
        this.consumer.accept(this.results);
    }
}
