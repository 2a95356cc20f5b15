package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding runtime, not
 * served): the holder of binding adapters handed to each binding. The app's layouts use none.
 */
public interface DataBindingComponent {
}
