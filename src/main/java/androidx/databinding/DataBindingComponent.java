package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for the app module; no binding
 * adapter needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
