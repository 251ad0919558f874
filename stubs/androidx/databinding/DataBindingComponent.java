// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime, not on Maven
// Central): only used as a parameter type.
package androidx.databinding;

public interface DataBindingComponent {
}
