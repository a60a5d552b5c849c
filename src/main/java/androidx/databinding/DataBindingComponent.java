package androidx.databinding;

/**
 * Written by the data binding compiler in every app (it lists the app's BindingAdapter
 * providers); the runtime only refers to it. The app has no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
