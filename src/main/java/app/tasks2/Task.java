/*
 * A unit of work whose single method runs it and returns an untyped result.
 */
package app.tasks2;

public interface Task {

    Object execute();

}
