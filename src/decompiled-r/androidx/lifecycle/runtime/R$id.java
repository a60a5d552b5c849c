/*
 * Holds a single Android resource id constant, view_tree_lifecycle_owner.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131297412;
}
