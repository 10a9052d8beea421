/*
 * Default Task behaviour built on a done flag and instanceof checks. Instances of t_2 count as
 * leaf and simple, jd.a_2 as a marker that can handle anything, and l_2 as a loop. sd.b_2
 * instances accept nothing. apply, getInfo and create are left to subclasses.
 */
package core.model;

import sd.l_2;
import sd.t_2;

public abstract class AbstractTask implements Task {
    /**
     * Set only by markDone; nothing in this class resets it.
     */
    public boolean done = false;

    @Override
    public boolean isLeaf() {
        return this instanceof t_2;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public ad.f_2 getPolicy() {
        return null;
    }

    @Override
    public boolean isMarker() {
        return this instanceof jd.a_2;
    }

    @Override
    public boolean accepts(Task task) {
        return !(this instanceof sd.b_2);
    }

    @Override
    public final void markDone() {
        done = true;
    }

    @Override
    public boolean canHandle(TaskContext context, Task task, ad.e_2 info)
    {
        return (this instanceof jd.a_2);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isSimpleTask()
    {
        return this instanceof t_2;
    }

    @Override
    public void visit(ud.a_2 visitor) {
    }

    @Override
    public void process(TaskContext scope, ie.a_2 provider) {
    }

    @Override
    public boolean supports(TaskFactory factory) {
        return true;
    }

    @Override
    public boolean isLoop()
    {
        return this instanceof l_2;
    }
}
