package androidx.databinding;

/**
 * What the data binding compiler generates: empty, as the app has no binding adapters.
 */
public interface DataBindingComponent {
}
