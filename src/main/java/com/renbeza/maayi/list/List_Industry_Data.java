/*
 * Lists the industry string array with a search box, each row a RowItem holding the "filter"
 * extra. The "tag" extra's length decides between ListViewAdapter (more than two characters) and
 * ListViewAdapter_Filter (two or fewer). The text watcher applies the same rule to call the
 * matching adapter's filter. The back button just finishes the activity.
 */
package com.renbeza.maayi.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.app.mayismart.R;
import com.raltalia.app.ListViewAdapter;
import com.raltalia.app.ListViewAdapter_Filter;
import com.raltalia.app.RowItem;

import java.util.ArrayList;
import java.util.Locale;

public class List_Industry_Data extends Activity {

	private String filter = "";
	ListView list;
	ListViewAdapter adapter;
	ListViewAdapter_Filter adapter_filter;
	EditText editsearch;
	ArrayList<RowItem> arraylist = new ArrayList<RowItem>();
	private String tag = "1";
	private String[] industryDataArray = {};
	private Button mBtnBackToList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listview_main);

		mBtnBackToList = (Button) findViewById(R.id.back_to_profile);
		mBtnBackToList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		list = (ListView) findViewById(R.id.listview);
		Intent intent = getIntent();
		filter = intent.getStringExtra("filter");
		// tag is required; a missing extra leaves it null before its length is read.
		tag = intent.getStringExtra("tag");

		industryDataArray = getResources().getStringArray(R.array.industry_array);

		for (int i = 0; i < industryDataArray.length; i++) {
			// Each row gets the filter extra, which is null if the caller omitted it.
			RowItem wp = new RowItem(industryDataArray[i], filter);
			arraylist.add(wp);
		}

		// A tag of "12" (length 2) selects ListViewAdapter_Filter, and "123" selects
		// ListViewAdapter. The unused adapter field remains null.
		if (tag.length() > 2) {
			adapter = new ListViewAdapter(this, arraylist);

			list.setAdapter(adapter);
		} else {
			adapter_filter = new ListViewAdapter_Filter(this, arraylist);

			list.setAdapter(adapter_filter);

		}

		editsearch = (EditText) findViewById(R.id.search);

		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				// Repeats the onCreate length test so the call reaches the adapter that actually
				// exists.
				if (tag.length() > 2) {
					adapter.filter(text);
				} else {
					adapter_filter.filter(text);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

	}
}
