package app.itemlist;

import java.util.List;

import androidx.databinding.ObservableField;

/** A list screen's items; null shows the empty view. */
public class ItemListViewModel {
    public final ObservableField<List<?>> items = new ObservableField<>();
}
