/*
 * Shows a searchable list of help rows whose source depends on the "tag" intent extra. "help" uses
 * the help string array, "helpone" the track gate array, and "helptwo" Constants.THIRD_HELP_LABEL.
 * Each row is a RowItem paired with the tag. Text typed into the search box is lowercased and
 * passed to the adapter's filter. Leaving by the back key or the on-screen button clears the help
 * preference matching the tag, then finishes.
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
import com.raltalia.app.Constants;
import com.raltalia.app.ListHelpAdapter;
import com.raltalia.app.RowItem;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.util.ArrayList;
import java.util.Locale;

public class ListHelpCode extends Activity {

	private String filter = "";
	ListView list;
	ListHelpAdapter adapter;
	EditText editsearch;
	ArrayList<RowItem> arraylist = new ArrayList<RowItem>();
	private String tag = "1";
	private String[] helpDataArray = {};
	private String[] trackDataArray = {};
	private Button mBtnBackToList;

	private SharedPreference_main spmain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listview_main);

		spmain = new SharedPreference_main(this);

		mBtnBackToList = (Button) findViewById(R.id.back_to_profile);
		mBtnBackToList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// tag is read at click time, so it holds whatever onCreate left there. If the
				// helptwo branch swapped in the filter, these names match only when the filter
				// equals one of them.
				if (tag.equalsIgnoreCase("help")) {
					spmain.helpData("");
				} else if (tag.equalsIgnoreCase("helpone")) {
					spmain.helpDataOne("");
				} else if (tag.equalsIgnoreCase("helptwo")) {
					spmain.helpDataTwo("");
				}
				finish();
			}
		});

		list = (ListView) findViewById(R.id.listview);
		Intent intent = getIntent();
		filter = intent.getStringExtra("filter");
		// The launcher must supply "tag", since it is dereferenced right below; "filter" may be
		// absent and is null-checked before use.
		tag = intent.getStringExtra("tag");
		helpDataArray = getResources().getStringArray(R.array.help_array);

		if (tag.equalsIgnoreCase("help")) {

			for (int i = 0; i < helpDataArray.length; i++) {
				RowItem wp = new RowItem(helpDataArray[i], tag);
				arraylist.add(wp);
			}

		} else if (tag.equalsIgnoreCase("helpone")) {
			trackDataArray = getResources().getStringArray(R.array.track_gate_array);
			for (int i = 0; i < trackDataArray.length; i++) {
				RowItem wp = new RowItem(trackDataArray[i], tag);
				arraylist.add(wp);
			}
		} else if (tag.equalsIgnoreCase("helptwo")) {
			// A filter longer than one character replaces the tag, so rows carry the filter. For
			// example, filter "ab" tags every row "ab", while filter "a" keeps "helptwo".
			if (filter != null && filter.length() > 1)
				tag = filter;
			for (int i = 0; i < Constants.THIRD_HELP_LABEL.length; i++) {
				RowItem wp = new RowItem(Constants.THIRD_HELP_LABEL[i], tag);
				arraylist.add(wp);
			}

		}

		// Any other tag value leaves arraylist empty, so the adapter shows no rows.
		adapter = new ListHelpAdapter(this, arraylist);

		list.setAdapter(adapter);

		editsearch = (EditText) findViewById(R.id.search);

		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Reads the EditText directly rather than s; both hold the same text after a
				// change.
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				adapter.filter(text);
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

	@Override
	public void onBackPressed() {
		// Mirrors the on-screen button so both exits leave the stored help data in the same state.
		if (tag.equalsIgnoreCase("help")) {
			spmain.helpData("");
		} else if (tag.equalsIgnoreCase("helpone")) {
			spmain.helpDataOne("");
		} else if (tag.equalsIgnoreCase("helptwo")) {
			spmain.helpDataTwo("");
		}
		finish();
	}

}
