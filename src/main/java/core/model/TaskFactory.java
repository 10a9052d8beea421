/*
 * Single-method factory that builds an sd.c_2 from a context and arguments.
 */
package core.model;

import l3.t_2;

public interface TaskFactory {
    sd.c_2 create(TaskContext context, t_2 args);
}
