/*
 * Lists the user's insurance reports. On view creation it binds an adapter and a view model to the
 * shared RecordCache reports list, then has HistoryFragment.load fetch them; load replaces that
 * list's contents in place and notifies the adapter. Tapping a row sends the AccidentReport shown
 * there to the report details screen under the "INFO" extra.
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
import com.tms.tada.history.InsuranceRecordInfoActivity;

import app.binding.EmptyListBinding;
import app.itemlist.ItemListViewModel;
import app.order.TadaApi;
import app.order2.AccidentReport;
import app.vehicle2.DataBindingListAdapter;

import recordstore.RecordCache;

/** The user's insurance reports (GET Insurance); a row opens the report. */
public class InsuranceRecordFragment extends Fragment implements AdapterView.OnItemClickListener {
    public EmptyListBinding binding;
    public DataBindingListAdapter adapter;
    public final ItemListViewModel model = new ItemListViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_record, container, false);
        // 15 is item_record_insurance's report variable.
        adapter = new DataBindingListAdapter(R.layout.item_record_insurance, 15, RecordCache.getInstance().reports);
        binding.setAdapter(adapter);
        // The view model gets the same list object as the adapter, so the in-place replacement
        // done by load reaches both.
        model.items.set(RecordCache.getInstance().reports);
        binding.setViewModel(model);
        binding.listView.setOnItemClickListener(this);
        TadaApi api = new TadaApi(getContext());
        // Cached reports show at once. This enqueued call later overwrites them and sends the
        // session token as a Bearer header.
        HistoryFragment.load(this, api.tadaService.getInsurance("Bearer " + api.authSession.token),
                AccidentReport[].class, RecordCache.getInstance().reports, adapter);
        return binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), InsuranceRecordInfoActivity.class);
        // The adapter is backed by the shared reports list, so position picks the report currently
        // on screen.
        intent.putExtra("INFO", (AccidentReport) adapter.getItem(position));
        startActivity(intent);
    }
}
