package app.list;

import java.util.List;

import androidx.databinding.ObservableField;

/** A list screen's items; null shows the empty view. */
public class ListViewModel {
    public final ObservableField<List<?>> items = new ObservableField<>();
}
