/*
 * Binds a location search screen to a SearchLocationActivity and a BaseAdapter. Setters and the
 * three observed fields (loadingState, startQuery, endQuery) each set their own dirty bit.
 * executeBindings registers those observables in slots 0 to 2, turns their values into
 * visibilities, rebuilds the shared click and text forwarders when the activity changes, and sets
 * the list adapter. Each view update runs only when one of its input bits, or the full-rebind bit
 * 0x20 set by invalidateAll, is dirty. The dirtyFlags field is read and written only under the
 * instance lock.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.map.SearchLocationActivity;

import adapters.TextBindingAdapter;

public final class SearchLocationBinding extends AbstractSearchLocationBinding {

    public long dirtyFlags = -1L;

    public SearchLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 is the root, 1 to 9 are passed to the superclass, and 10 to 14 come
        // from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    public SearchLocationClickListener clickHandler;

    public SearchLocationTextWatcher textWatcher;

    /**
     * Slot 14 is both in this map and passed to the superclass as the LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 10);
        VIEW_IDS.put(R.id.text_location_title, 11);
        VIEW_IDS.put(R.id.layout_start, 12);
        VIEW_IDS.put(R.id.image_start, 13);
        VIEW_IDS.put(R.id.layout_end_only, 14);
    }

    private SearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[8], (ImageButton) bindings[3],
                (EditText) bindings[7], (EditText) bindings[2], (ImageView) bindings[5],
                (View) bindings[4], (ImageButton) bindings[1], (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[14], (ListView) bindings[9]);
        // These local views come only from the slot array and are not kept.
        ConstraintLayout startLayout = (ConstraintLayout) bindings[12];
        ImageView startImage = (ImageView) bindings[13];
        TextView locationTitle = (TextView) bindings[11];
        ConstraintLayout titleBar = (ConstraintLayout) bindings[10];
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.keywordInput.setTag(null);
        this.addressInput.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.micButton.setTag(null);
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 25 sets the adapter and id 2 the activity; any other id returns false.
        if (25 == variableId) {
            setAdapter((BaseAdapter) value);
        }
        else if (2 == variableId) {
            setActivity((SearchLocationActivity) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset, so an observable change that fires during this pass marks a new
            // bit for the next one.
            this.dirtyFlags = 0L;
        }

        BaseAdapter adapter = this.adapter;
        SearchLocationActivity activity = this.activity;

        String endQueryText = null;
        int endQueryVisibility = 0;
        SearchLocationTextWatcher textChangeListener = null;
        int loadingVisibility = 0;
        SearchLocationClickListener clickListener = null;
        int startQueryVisibility = 0;

        // 0x1: 로딩 상태, 0x2: 출발 검색어, 0x4: 도착 검색어, 0x8: 어댑터, 0x10: 액티비티
        if ((dirtyFlags & 55) != 0) {
            // Mask 49 is 0x1, 0x10 and 0x20: the loading state, a new activity, or a full rebind.
            if ((dirtyFlags & 49) != 0) {
                ObservableField loadingState = null;
                if (activity != null) {
                    loadingState = activity.loadingState;
                }
                // Re-registering slot 0 each pass follows the current activity's loadingState;
                // with a null activity the slot gets null.
                updateRegistration(0, loadingState);
                // safeUnbox turns a null Boolean into false, so a missing state counts as not
                // loading.
                boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.get() : null);
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags |= loading ? 0x200L : 0x100L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; for example, loading true shows the
                // views and false hides them.
                loadingVisibility = loading ? 0 : 8;
            }

            // Mask 48 covers only the activity and full-rebind bits, so text changes and loading
            // changes never rebuild the forwarders.
            if ((dirtyFlags & 48) != 0 && activity != null) {
                if (this.textWatcher == null) {
                    textChangeListener = new SearchLocationBinding.SearchLocationTextWatcher();
                    this.textWatcher = textChangeListener;
                } else {
                    textChangeListener = this.textWatcher;
                }

                textChangeListener.activity = activity;
                if (this.clickHandler == null) {
                    clickListener = new SearchLocationBinding.SearchLocationClickListener();
                    this.clickHandler = clickListener;
                } else {
                    clickListener = this.clickHandler;
                }

                clickListener.activity = activity;
            }

            if ((dirtyFlags & 50) != 0) {
                ObservableField startQuery = null;
                if (activity != null) {
                    startQuery = activity.startQuery;
                }
                updateRegistration(1, startQuery);
                String startQueryText = startQuery != null ? (String) startQuery.get() : null;
                // A null or empty start query both give false; for example, "a" gives true and
                // shows the clear button.
                boolean hasStartQuery = (startQueryText != null ? startQueryText.length() : 0) != 0;

                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= hasStartQuery ? 0x800L : 0x400L;
                }
                startQueryVisibility = hasStartQuery ? 0 : 8;
            }

            // Mask 52 pairs the end-query bit 0x4 with the activity and full-rebind bits.
            if ((dirtyFlags & 52) != 0) {
                ObservableField endQuery = null;
                if (activity != null) {
                    endQuery = activity.endQuery;
                }
                updateRegistration(2, endQuery);
                if (endQuery != null) {
                    endQueryText = (String) endQuery.get();
                }
                // Same test as for the start query: only a non-empty string counts.
                boolean hasEndQuery = (endQueryText != null ? endQueryText.length() : 0) != 0;

                if ((dirtyFlags & 52) != 0) {
                    dirtyFlags |= hasEndQuery ? 0x80L : 0x40L;
                }
                endQueryVisibility = hasEndQuery ? 0 : 8;
            }
        }

        if ((dirtyFlags & 48) != 0) {
            // One click forwarder is shared by the back, clear and mic buttons, and one text
            // forwarder by both inputs.
            this.backButton.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
            TextBindingAdapter.setTextWatcher(this.keywordInput, textChangeListener);
            TextBindingAdapter.setTextWatcher(this.addressInput, textChangeListener);
            this.micButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 52) != 0) {
            // The back button's visibility follows the end query, not the loading state.
            this.backButton.setVisibility(endQueryVisibility);
        }

        if ((dirtyFlags & 50) != 0) {
            this.clearButton.setVisibility(startQueryVisibility);
        }

        if ((dirtyFlags & 49) != 0) {
            this.iconView.setVisibility(loadingVisibility);
            this.divider.setVisibility(loadingVisibility);
            // Three views share the loading visibility, so they appear and disappear together.
            this.rootLayout.setVisibility(loadingVisibility);
        }

        // Mask 40 is the adapter bit 0x8 plus the full-rebind bit 0x20; a null adapter is passed
        // through as is.
        if ((dirtyFlags & 40) != 0) {
            this.resultList.setAdapter(adapter);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so it refreshes every view.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0, meaning the whole observable changed, marks the loading bit;
                // other ids report no change.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeStartQuery(fieldId);
            case 2 :
                return onChangeEndQuery(fieldId);
        }
        return false;
    }

    /**
     * Returns true only for fieldId 0 after setting the start-query bit 0x2; the base class then
     * requests a rebind.
     */
    public final boolean onChangeStartQuery(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Counterpart for slot 2, setting the end-query bit 0x4 on fieldId 0.
     */
    public final boolean onChangeEndQuery(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // Property id 25 matches the id setVariable uses for the adapter.
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setActivity(SearchLocationActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public static final class SearchLocationClickListener implements View.OnClickListener {
        public SearchLocationActivity activity;

        @Override
        public final void onClick(View v) {
            // Expects executeBindings to have set activity before the listener is attached to any
            // view.
            this.activity.onClick(v);
        }
    }

    public static final class SearchLocationTextWatcher implements TextBindingAdapter.TextChangeListener {
        public SearchLocationActivity activity;

        @Override
        public final void afterTextChanged(Editable s) {
            this.activity.afterTextChanged(s);
        }
    }

}
