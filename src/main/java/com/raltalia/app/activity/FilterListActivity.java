/*
 * Shows a searchable list of industries, countries or track values, chosen by the "tag" extra, so
 * the user can pick one as a filter. onCreate loads the matching string array, puts the disable
 * row first, wraps each title in a RowItem together with the "filter" extra, and hands the list to
 * FilterListAdapter. Each change in the search box is lowercased and passed to adapter.filter,
 * which rewrites the same list this activity built. Taps on rows are handled by the adapter, which
 * saves the choice and finishes this activity.
 */
package com.raltalia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.app.mayismart.R;
import com.raltalia.app.RowItem;
import com.raltalia.app.adapter.FilterListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class FilterListActivity extends Activity {
	ListView list;
	FilterListAdapter adapter;
	EditText editsearch;
	String[] rank;
	String filter;
	int[] flag;
	String tag;
	private Button mBtnBackToList;

	/**
	 * FilterListAdapter shows this same list and rewrites it, so after a search it holds only the
	 * matching rows, not every item.
	 */
	ArrayList<RowItem> arraylist = new ArrayList<RowItem>();
	ArrayList<String> mFilterItemList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_main);

		mFilterItemList = new ArrayList<String>();
		Intent intent = getIntent();
		filter = intent.getStringExtra("filter");
		tag = intent.getStringExtra("tag");
		// The tag extra must be present, since equalsIgnoreCase is called on it; a tag other than
		// the three handled here leaves the list empty, so no rows are shown.
		if (tag.equalsIgnoreCase("industry")) {
			mFilterItemList.addAll(Arrays.asList(getResources().getStringArray(R.array.industry_array)));
			// Index 0 is the "disable filter" row; FilterListAdapter clears the saved filter when
			// this row is tapped, so it must stay first.
			mFilterItemList.add(0, getResources().getString(R.string.disable_industry_filter));

		} else if (tag.equalsIgnoreCase("country")) {
			mFilterItemList.addAll(Arrays.asList(getResources().getStringArray(R.array.country_array)));
			mFilterItemList.add(0, getResources().getString(R.string.disable_country_filter));

		} else if (tag.equalsIgnoreCase("track")) {
			mFilterItemList.addAll(Arrays.asList(getResources().getStringArray(R.array.track_gate_array)));
			mFilterItemList.add(0, getResources().getString(R.string.disable_track_filter));

		}


		// Find the ListView resource.
		list = (ListView) findViewById(R.id.listview);

		mBtnBackToList = (Button) findViewById(R.id.back_to_profile);

		mBtnBackToList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Every row gets the same filter extra as its second value, whatever its title.
		for (int j = 0; j < mFilterItemList.size(); j++) {
			RowItem wp = new RowItem(mFilterItemList.get(j), filter);
			// Binds all items into the list
			arraylist.add(wp);
		}
		// Pass results to the adapter
		adapter = new FilterListAdapter(FilterListActivity.this, arraylist);
		// Binds the Adapter to the ListView
		list.setAdapter(adapter);

		// Locate the EditText in listview_main.xml
		editsearch = (EditText) findViewById(R.id.search);

		// Capture Text in EditText
		editsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				adapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
		});
	}
}
