/*
 * Each command-line word is fed to one string-collecting callback, then a completion with no value
 * and a failure follow. All three share one results list, and each hands the consumer a list that
 * it prints.
 */
import app.futures.CollectStringCallbackI;
import app.futures.CollectVoidCallbackE;
import tasks.TaskRunner;

import java.util.ArrayList;

// Does a caller's part: run as  mvn -q -B compile && java -cp target/classes example/Example.java WORD...
public class Example {

    public static void main(String[] args) {
        // Shared by both callbacks below, so the completion's null lands in the same list as the
        // words.
        ArrayList results = new ArrayList();
        TaskRunner.ListConsumer consumer = new TaskRunner.ListConsumer() {
            @Override
            public void accept(ArrayList list) {
                System.out.println(list);
            }
        };

        // Each word stands for what a task delivers; later words go before earlier ones.
        CollectStringCallbackI strings = new CollectStringCallbackI(results, consumer);
        for (String word : args) {
            strings.onSuccess(word);
        }

        // A task that completes with no value.
        new CollectVoidCallbackE(results, consumer).onSuccess();

        // A task that fails: the consumer gets a list holding only the error.
        strings.onFailure(new IllegalStateException("task failed"));
    }
}
