// Stands in for materialdrawer-kt's onClick { view -> Boolean } adapter: runs the lambda.
package x2;

import android.view.View;

public class a_2 {
    private final kotlin.jvm.functions.Function1 block;

    public a_2(kotlin.jvm.functions.Function1 block) {
        this.block = block;
    }

    public boolean onItemClick(View view) {
        return Boolean.TRUE.equals(block.invoke(view));
    }
}
