// Stands in for the materialdrawer-kt primaryItem DSL helper (l).
package v8;

public final class r_2 {
    public static mb.b_2 l(x2.b_2 parent, w2.a_2 child, String name, String description, kotlin.jvm.functions.Function1 setup) {
        mb.d_2 item = (mb.d_2) child.a;
        item.name = new kb.e_2(name);
        if (description != null) {
            item.description = new kb.e_2(description);
        }
        setup.invoke(child);
        parent.a.subItems.add(child.b());
        return item;
    }
}
