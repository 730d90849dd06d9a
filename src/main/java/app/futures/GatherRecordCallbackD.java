/*
 * Passes a future's outcome on to a list consumer. On success the value is cast to
 * FutureUtils.Record and inserted at the front of the shared results. On failure
 * FutureUtils.failureList(error) is sent and results is not touched.
 */
package app.futures;

import tasks.TaskRunner;

import java.util.ArrayList;

public class GatherRecordCallbackD implements FutureUtils.ValueCallback {

    public final ArrayList results;
    public final TaskRunner.ListConsumer consumer;

    public GatherRecordCallbackD(ArrayList results, TaskRunner.ListConsumer consumer) {
        this.results = results;
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object value) {
        this.prependRecord((FutureUtils.Record)value);
    }

    @Override
    public void onFailure(Throwable error) {
        this.consumer.accept(FutureUtils.failureList(error));
    }

    public void prependRecord(FutureUtils.Record record) {
        // Index 0 keeps the newest record first: results [x, y] becomes [rec, x, y], then the
        // consumer gets that same list.
        this.results.add(0, record);
        this.consumer.accept(this.results);
    }
}
