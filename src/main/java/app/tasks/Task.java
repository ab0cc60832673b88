/*
 * Abstract view of an asynchronous result: register completion or success listeners on an executor
 * and query completion, success, result and exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();
}
