/*
 * Declares the consumer interface that callbacks hand a finished list to.
 */
package tasks;

import java.util.ArrayList;

public class TaskRunner {

    public interface ListConsumer {
        // Handed in by the caller; takes the results list, or the failure list.
        void accept(ArrayList list);
    }
}
