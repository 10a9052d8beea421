/*
 * Binds the two generic base interfaces to Ranker and TaskContext, adding no methods.
 */
package core.model;

public interface RankerRegistry extends zd.b_2<Ranker, TaskContext>, ce.b_2<RankerRegistry> {
}
