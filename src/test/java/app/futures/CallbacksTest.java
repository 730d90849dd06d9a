/*
 * Checks every collecting callback against one contract, building each through a constructor
 * reference that takes a results list and the recording consumer. A success must put the delivered
 * value, or null for a completion with no value, in front of the existing entries and hand that
 * same results list on. A failure must hand on a separate list holding only the error and leave
 * the results list unchanged. Every check starts from a list holding "old", so ordering and
 * non-mutation both show.
 */
package app.futures;

import org.junit.Test;
import tasks.TaskRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class CallbacksTest {

    /**
     * Matches the callbacks' (results, consumer) constructors, so they fit as constructor
     * references.
     */
    interface ValueMaker {
        FutureUtils.ValueCallback make(ArrayList results, TaskRunner.ListConsumer consumer);
    }

    interface VoidMaker {
        FutureUtils.VoidCallback make(ArrayList results, TaskRunner.ListConsumer consumer);
    }

    static final ValueMaker[] RESULT = {
        CollectResultCallbackA::new, CollectResultCallbackB::new, CollectResultCallbackC::new,
        CollectResultCallbackD::new, CollectResultCallbackT::new, CollectResultCallbackU::new,
        CollectResultCallbackV::new, GatherResultCallbackH::new, GatherResultCallbackI::new,
        GatherResultCallbackJ::new, GatherResultCallbackK::new, GatherResultCallbackN::new};
    static final ValueMaker[] OPTION = {CollectOptionCallbackR::new};
    static final ValueMaker[] STRING = {
        CollectStringCallbackI::new, CollectStringCallbackK::new, CollectStringCallbackL::new,
        CollectStringCallbackM::new, CollectStringCallbackO::new};
    static final ValueMaker[] LIST = {CollectListCallbackF::new};
    static final ValueMaker[] RECORD = {
        GatherRecordCallbackA::new, GatherRecordCallbackB::new, GatherRecordCallbackC::new,
        GatherRecordCallbackD::new, GatherRecordCallbackL::new};
    static final ValueMaker[] UNIT = {GatherUnitCallbackG::new};
    static final VoidMaker[] VOID = {
        CollectVoidCallbackE::new, CollectVoidCallbackG::new, CollectVoidCallbackH::new,
        CollectVoidCallbackJ::new, CollectVoidCallbackN::new, CollectVoidCallbackP::new,
        CollectVoidCallbackQ::new, CollectVoidCallbackS::new, GatherVoidCallbackE::new,
        GatherVoidCallbackF::new, GatherVoidCallbackM::new};

    // The last list the consumer was handed.
    private ArrayList handed;
    /**
     * Overwrites on every call, so only the latest list handed is asserted.
     */
    private final TaskRunner.ListConsumer consumer = list -> this.handed = list;

    /**
     * A fresh list per callback keeps one class's entries from leaking into the next check.
     */
    private ArrayList oldResults() {
        ArrayList results = new ArrayList();
        results.add("old");
        return results;
    }

    private void checkPrepends(ValueMaker[] makers, Object first, Object second) {
        for (ValueMaker maker : makers) {
            ArrayList results = this.oldResults();
            FutureUtils.ValueCallback callback = maker.make(results, this.consumer);
            callback.onSuccess(first);
            callback.onSuccess(second);
            // Used as the assertion message so a failing check names the class.
            String name = callback.getClass().getSimpleName();
            // Prepending from ["old"]: first gives [first, old], then second gives [second, first,
            // old].
            assertEquals(name, Arrays.asList(second, first, "old"), results);
            // Identity, not equality: the consumer must get the results list itself, not a copy.
            assertSame(name, results, this.handed);
        }
    }

    private void checkFailure(Object callback, ArrayList results, Throwable error) {
        String name = callback.getClass().getSimpleName();
        assertEquals(name, Collections.singletonList(error), this.handed);
        // The failure list must be a separate object from the results list.
        assertNotSame(name, results, this.handed);
        // onFailure must not touch the results list, which still holds only "old".
        assertEquals(name, this.oldResults(), results);
    }

    @Test
    public void collectsResults() {
        this.checkPrepends(RESULT, new FutureUtils.Result(), new FutureUtils.Result());
    }

    @Test
    public void collectsOptions() {
        this.checkPrepends(OPTION, new FutureUtils.Option(), new FutureUtils.Option());
    }

    @Test
    public void collectsStringsKeepingNull() {
        // A null first value must be kept as an element, giving ["bread", null, "old"].
        this.checkPrepends(STRING, null, "bread");
    }

    @Test
    public void collectsListWholeAsOneElement() {
        // Each list value is added as one element, not spread out, giving [[c, d], [a, b], old].
        this.checkPrepends(LIST, Arrays.asList("a", "b"), Arrays.asList("c", "d"));
    }

    @Test
    public void gathersRecords() {
        this.checkPrepends(RECORD, new FutureUtils.Record(), new FutureUtils.Record());
    }

    @Test
    public void gathersUnits() {
        this.checkPrepends(UNIT, new FutureUtils.Unit(), new FutureUtils.Unit());
    }

    @Test
    public void marksCompletionsWithNull() {
        for (VoidMaker maker : VOID) {
            ArrayList results = this.oldResults();
            FutureUtils.VoidCallback callback = maker.make(results, this.consumer);
            callback.onSuccess();
            callback.onSuccess();
            String name = callback.getClass().getSimpleName();
            // Two completions from ["old"] give [null, null, old].
            assertEquals(name, Arrays.asList(null, null, "old"), results);
            assertSame(name, results, this.handed);
        }
    }

    @Test
    public void failureHandsOnOnlyTheError() {
        Throwable error = new IllegalStateException("task failed");
        // VOID is left out because its makers build VoidCallback; it gets the loop below.
        for (ValueMaker[] makers : new ValueMaker[][] {RESULT, OPTION, STRING, LIST, RECORD, UNIT}) {
            for (ValueMaker maker : makers) {
                ArrayList results = this.oldResults();
                FutureUtils.ValueCallback callback = maker.make(results, this.consumer);
                callback.onFailure(error);
                this.checkFailure(callback, results, error);
            }
        }
        for (VoidMaker maker : VOID) {
            ArrayList results = this.oldResults();
            FutureUtils.VoidCallback callback = maker.make(results, this.consumer);
            callback.onFailure(error);
            this.checkFailure(callback, results, error);
        }
    }
}
