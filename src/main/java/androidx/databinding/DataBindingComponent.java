package androidx.databinding;

/**
 * The app's binding component, which the data-binding build generates: the app has no binding
 * adapters that need an instance, so it declares none.
 */
public interface DataBindingComponent {
}
