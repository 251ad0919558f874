// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime, not on Maven Central):
// only used as a return type.
package androidx.databinding;

public abstract class ViewDataBinding {
}
