/*
 * Shows one news tab's items and opens an article when a row is tapped. newInstance stores the
 * tab's type in the arguments. onCreateView picks that type's list from
 * OrderHolder.backupInstance, wraps it in a data-binding adapter, and shows the empty text for an
 * empty list. onItemClick sends the row's activity id and type to NewsContentActivity.
 */
package com.tms.tada.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;

import app.binding.ListBinding3;
import app.order2.OrderHolder;
import app.vehicle2.DataBindingListAdapter;

import item.NewsItem;

import java.util.ArrayList;
import java.util.List;

/** One news tab: the items of one type; a row opens the article, as a news push does. */
public class NewsListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public ListBinding3 binding;
    public DataBindingListAdapter adapter;

    public static NewsListFragment newInstance(int type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        // The type must live in the arguments because onCreateView reads it back from there, also
        // when the fragment is recreated.
        args.putInt("NEWS_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_list, container, false);
        OrderHolder holder = OrderHolder.backupInstance;
        // Type 1 reads orders and any other type reads pendingOrders. With no holder or a null
        // list the tab starts empty, so the adapter never receives null.
        List items = holder == null ? null
                : getArguments().getInt("NEWS_TYPE") == 1 ? holder.orders : holder.pendingOrders;
        if (items == null) {
            items = new ArrayList();
        }
        // 23 is item_news_item's item variable.
        adapter = new DataBindingListAdapter(R.layout.item_news_item, 23, items);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
        // 0 is View.VISIBLE and 8 is View.GONE.
        binding.emptyText.setVisibility(items.isEmpty() ? 0 : 8);
        return binding.getRoot();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsItem item = (NewsItem) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), NewsContentActivity.class);
        intent.putExtra("id", item.getActivityId());
        intent.putExtra("type", item.getType());
        startActivity(intent);
    }
}
