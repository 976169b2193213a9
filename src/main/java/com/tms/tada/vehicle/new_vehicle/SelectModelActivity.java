/*
 * Shows the model list handed over by the brand screen and narrows it with a name search that
 * ignores case. The adapter wraps shownModels, which starts with every model and is rebuilt on
 * each text change. A tap returns the tapped model as MODEL with RESULT_OK and closes the screen.
 */
package com.tms.tada.vehicle.new_vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding.SelectModelBinding;
import app.vehicle2.DataBindingListAdapter;
import app.vehicleinfo.ItemModel;

/**
 * Lists the models of the brand in extra BRAND (extra MODEL_LIST), filtered by the search text;
 * the picked one goes back as MODEL.
 */
public class SelectModelActivity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    public SelectModelBinding binding;
    /**
     * The full list from MODEL_LIST. The filter reads it and never changes it.
     */
    public List<ItemModel.ItemTextListener> models;
    public final ArrayList<ItemModel.ItemTextListener> shownModels = new ArrayList<>();
    public DataBindingListAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_model);
        models = (List<ItemModel.ItemTextListener>) getIntent().getSerializableExtra("MODEL_LIST");
        // Every model shows until the user types.
        shownModels.addAll(models);
        adapter = new DataBindingListAdapter(R.layout.item_vehicle_model, 18, shownModels);
        binding.setActivity(this);
        binding.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
        // The title is the name of the brand in the BRAND extra.
        binding.titleView.setText(((ItemModel) getIntent().getSerializableExtra("BRAND")).getName());
    }

    /** Shows the models whose name holds the search text. */
    public final void afterTextChanged(Editable text)
    {
        // Same rule as the brand search, but on the name only. For example, "ci " becomes "ci" and
        // matches "Civic"; an empty query keeps every model.
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
        shownModels.clear();
        for (ItemModel.ItemTextListener model : models)
        {
            if (model.getName().toLowerCase(Locale.ROOT).contains(query))
            {
                shownModels.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The clear button empties the search. */
    public final void onClick(View view)
    {
        binding.searchInput.setText("");
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // position indexes the filtered list that the adapter shows.
        intent.putExtra("MODEL", shownModels.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
