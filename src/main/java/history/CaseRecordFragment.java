/*
 * Lists the user's cases. On view creation it binds an adapter and a view model to the shared
 * RecordCache records list, then has HistoryFragment.load fetch the orders, which replaces that
 * list's contents in place and notifies the adapter. Tapping a row sends the ServiceOrder shown
 * there to the case details screen under the "INFO" extra.
 */
package history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.history.CaseRecordInfoActivity;

import app.binding.EmptyListBinding2;
import app.list.ListViewModel;
import app.order.TadaApi;
import app.order2.ServiceOrder;
import app.vehicle2.DataBindingListAdapter;

import recordstore.RecordCache;

/** The user's cases (GET Order); a row opens the case's details. */
public class CaseRecordFragment extends Fragment implements AdapterView.OnItemClickListener {
    public EmptyListBinding2 binding;
    public DataBindingListAdapter adapter;
    public final ListViewModel model = new ListViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_case_record, container, false);
        // 6 is item_record_case's item variable.
        adapter = new DataBindingListAdapter(R.layout.item_record_case, 6, RecordCache.getInstance().records);
        // The adapter is bound before the fetch starts, so cached records from an earlier load
        // show at once.
        binding.setAdapter(adapter);
        // The view model gets the same list object as the adapter, so the in-place replacement
        // done by load reaches both without rebinding.
        model.items.set(RecordCache.getInstance().records);
        binding.setModel(model);
        binding.listView.setOnItemClickListener(this);
        TadaApi api = new TadaApi(getContext());
        // The call is enqueued and returns at once; its reply later overwrites the cached records.
        // The session token is sent as a Bearer header.
        HistoryFragment.load(this, api.tadaService.getOrders("Bearer " + api.authSession.token),
                ServiceOrder[].class, RecordCache.getInstance().records, adapter);
        return binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CaseRecordInfoActivity.class);
        // The adapter is backed by the shared records list, so position picks the order currently
        // on screen.
        intent.putExtra("INFO", (ServiceOrder) adapter.getItem(position));
        startActivity(intent);
    }
}
