/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to
 * FutureUtils.Result and placed first in the shared results. On failure
 * FutureUtils.failureList(error) is sent instead.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class CollectResultCallbackB implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public CollectResultCallbackB(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        // A value that is not a FutureUtils.Result throws ClassCastException here, before the
        // results list is modified or the consumer is called.
        this.prependResult((FutureUtils.Result)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependResult(FutureUtils.Result result) {
        this.results.add(0, result);
        this.consumer.accept(this.results);
    }
}
