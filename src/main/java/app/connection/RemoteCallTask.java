/*
 * Abstract base for a call made against a ConnectionHolder: subclasses decide whether a holder
 * accepts it, list the features it needs, run it, and report completion, exceptions or failed
 * statuses. toStatus turns a RemoteException into a Status that setFailedResult can take.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import callbacks.ApiCallback;

public abstract class RemoteCallTask {
    public final int code;

    public RemoteCallTask(int code) {
        this.code = code;
    }

    // Wraps the exception's class name and message in a failed status.
    public static Status toStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Example: a DeadObjectException without a message yields the text "DeadObjectException:
        // null", because string concatenation prints a null message as "null".
        return new Status(19, simpleName + ": " + localizedMessage, null, null);
    }

    public abstract boolean accepts(ConnectionHolder connectionHolder);

    public abstract void doExecute(ConnectionHolder connectionHolder) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(ConnectionHolder connectionHolder);

    public abstract void notifyCompletion(ApiCallback apiCallback, boolean z);

    public abstract void setFailure(Exception exc);

    public abstract void setFailedResult(Status status);
}
