/*
 * Registry interface whose find returns the TaskFactory for a given key.
 */
package core.model;

public interface FactoryRegistry extends zd.b_2<TaskFactory, he.a_2>, ce.b_2<FactoryRegistry> {

    TaskFactory find(he.a_2 key);

}
