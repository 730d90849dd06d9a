/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to
 * FutureUtils.Option and prepended to the shared results. On failure
 * FutureUtils.failureList(error) is sent and results stays unchanged.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class CollectOptionCallbackR implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public CollectOptionCallbackR(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        this.prependOption((FutureUtils.Option)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependOption(FutureUtils.Option option) {
        // Index 0 pushes existing entries back one place, e.g. [o2] becomes [o1, o2], before the
        // same list reaches the consumer.
        this.results.add(0, option);
        this.consumer.accept(this.results);
    }
}
