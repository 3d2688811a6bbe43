package androidx.databinding;

/**
 * Generated-style component interface of the data-binding compiler. The app's layouts use no
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
