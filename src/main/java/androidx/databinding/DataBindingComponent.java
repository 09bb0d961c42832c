package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component interface. The app has no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
