/*
 * Query interface for where a task runs: parent, children, depth, index, count and limit, plus
 * scope, state, output, result and handler.
 */
package core.model;

import ad.u0_2;
import ad.u_2;

import java.util.ArrayList;

public interface TaskContext {
    int getCount();
    bd.d_2 getScope();
    Task findTask(ad.e_2 info);
    ArrayList getChildren();
    boolean isActive();
    ie.a_2 getOutput();
    Task getParent();
    u_2 getResult();
    int getLimit();
    ie.a_2 getState();
    ud.a_2 getHandler();
    boolean matches(u0_2 task);
    int getDepth();
    int getIndex();
}
