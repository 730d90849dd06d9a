/*
 * Declares the callback interfaces the collecting callbacks implement and the empty value types
 * they carry. It also builds the one-element list handed on failure.
 */
package app.futures;

import java.util.ArrayList;

public class FutureUtils {

    public interface ValueCallback {
        void onSuccess(Object value);
        void onFailure(Throwable error);
    }

    public interface VoidCallback {
        void onSuccess();
        void onFailure(Throwable error);
    }

    public static class Result {
    }

    public static class Option {
    }

    public static class Record {
    }

    public static class Unit {
    }

    /**
     * A fresh list on every call leaves a callback's results list untouched.
     */
    public static ArrayList failureList(Throwable error) {
        // A new list holding only the error, so the consumer gets the failure and not the results.
        ArrayList failures = new ArrayList();
        failures.add(error);
        return failures;
    }
}
