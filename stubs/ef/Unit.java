// Stands in for kotlin.Unit (alias).
package ef;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
