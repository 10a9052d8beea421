/*
 * Registry keyed by TaskContext that adds lookup by context and a set of names.
 */
package core.model;

import java.util.HashSet;

public interface TaskRegistry extends zd.b_2<Object, TaskContext>, ce.b_2<TaskRegistry> {

    nd.a_2 lookup(TaskContext context);

    HashSet names();
}
