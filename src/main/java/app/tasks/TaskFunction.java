/*
 * Computes a value from a finished Task and may throw IOException.
 */
package app.tasks;

import java.io.IOException;

public interface TaskFunction {
    Object then(Task task) throws IOException;
}
