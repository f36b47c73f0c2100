// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers. In a real build this interface is generated; here it declares nothing, as no
// project code reads members from it.
package androidx.databinding;

public interface DataBindingComponent {
}
