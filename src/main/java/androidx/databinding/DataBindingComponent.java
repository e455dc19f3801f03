package androidx.databinding;

/**
 * The binding component; the data binding compiler normally generates it. No binding adapters
 * need one here.
 */
public interface DataBindingComponent {
}
