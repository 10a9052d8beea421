/*
 * Contract for a unit of work: state queries, a done flag set by markDone, type predicates, and
 * hooks that apply, visit or process it against a TaskContext. AbstractTask gives defaults for all
 * but apply, getInfo and create.
 */
package core.model;

public interface Task {

    boolean isLeaf();

    boolean isDone();

    ad.f_2 getPolicy();

    void apply(TaskContext context);

    ad.e_2 getInfo();

    boolean isMarker();

    boolean accepts(Task task);

    void markDone();

    boolean canHandle(TaskContext context, Task task, ad.e_2 info);

    boolean isEmpty();

    boolean isSimpleTask();

    void visit(ud.a_2 visitor);

    void process(TaskContext scope, ie.a_2 provider);

    sd.a_2 create(TaskContext context);

    boolean supports(TaskFactory factory);

    boolean isLoop();
}
