/*
 * Lists filter choices for FilterListActivity and stores the tapped one in SharedPreference_main.
 * The list passed in is the one shown and is rewritten in place, while a copy taken in the
 * constructor keeps every item, so filter can rebuild the shown rows from it on each query. On a
 * click, a row's condition decides whether the country, industry or track filter is written. The
 * title is saved, or an empty string for the disable row, and then the hosting activity is
 * finished.
 */
package com.raltalia.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.RowItem;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListAdapter extends BaseAdapter {

	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	private List<RowItem> worldpopulationlist = null;
	/**
	 * Full copy of the starting rows; its index 0 is the disable row that clicks are compared
	 * against by identity.
	 */
	private ArrayList<RowItem> arraylist;
	SharedPreference_main spmain;

	public FilterListAdapter(Context context, List<RowItem> worldpopulationlist) {
		mContext = context;
		this.worldpopulationlist = worldpopulationlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<RowItem>();
		this.arraylist.addAll(worldpopulationlist);
	}

	public class ViewHolder {
		TextView title;
	}

	@Override
	public int getCount() {
		return worldpopulationlist.size();
	}

	@Override
	public RowItem getItem(int position) {
		return worldpopulationlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		spmain = new SharedPreference_main(mContext);

		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_item, null);
			// Locate the TextViews in listview_item.xml
			holder.title = (TextView) view.findViewById(R.id.header);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.title.setText(worldpopulationlist.get(position).getTitle());

		// The listener is replaced on every bind, so a recycled row acts on the item at its
		// current position; the context must be an Activity, because it is cast to one in order to
		// finish.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (worldpopulationlist.get(position).getCondition().equalsIgnoreCase("country")) {

					// The full list's first row, the "disable" row, clears the filter wherever a search puts it.
					if (worldpopulationlist.get(position) != arraylist.get(0)) {
						spmain.setFilterCountryFilter(worldpopulationlist.get(position).getTitle());

					} else {
						spmain.setFilterCountryFilter("");

					}

				} else if (worldpopulationlist.get(position).getCondition().equalsIgnoreCase("industry")) {
					if (worldpopulationlist.get(position) != arraylist.get(0)) {
						spmain.setFilterIndustryFilter(worldpopulationlist.get(position).getTitle());
					} else {
						spmain.setFilterIndustryFilter("");
					}

				} else if (worldpopulationlist.get(position).getCondition().equalsIgnoreCase("track")) {
					if (worldpopulationlist.get(position) != arraylist.get(0)) {
						spmain.setFilterTrackFilter(worldpopulationlist.get(position).getTitle());
					}
					else{
						spmain.setFilterTrackFilter("");
					}
				}

				((Activity)mContext).finish();

			}
		});
		
		return view;
	}

	// Filters the shown items by title
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// An empty query restores every row. Otherwise a row stays only when its lowercased title
		// contains the query: "in" keeps "Mining" and "Banking" but drops "Retail", and it can
		// drop the disable row too.
		worldpopulationlist.clear();
		if (charText.length() == 0) {
			worldpopulationlist.addAll(arraylist);
		} else {
			for (RowItem wp : arraylist) {
				if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
					worldpopulationlist.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

}
