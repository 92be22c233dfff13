/*
 * Shows a searchable list of RowItems, each carrying the "tag" extra. For tag "3" or "7" the list
 * holds only the fixed "My market-place" entry. Any other tag uses the photos string array
 * resource. One ListDialogAdapter backs the list, and search text is lowercased and handed to its
 * filter. The on-screen button only finishes.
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
import com.raltalia.app.ListDialogAdapter;
import com.raltalia.app.RowItem;

import java.util.ArrayList;
import java.util.Locale;

public class List_Dialog extends Activity {

	ListView list;
	ListDialogAdapter adapter;
	EditText editsearch;
	Button mBtnBackToList;
	private String[] dialogArray = {};
	/**
	 * Single-entry list used in place of the photos array for tags "3" and "7".
	 */
	private String[] dialogArrayList = { "My market-place" };
	ArrayList<RowItem> arraylist = new ArrayList<RowItem>();
	private String tag = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listview_main);

		// Loaded before the tag is known, so it is read even when the fixed entry replaces it.
		dialogArray = getResources().getStringArray(R.array.photos_array);

		mBtnBackToList = (Button) findViewById(R.id.back_to_profile);

		mBtnBackToList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		list = (ListView) findViewById(R.id.listview);

		Intent intent = getIntent();
		// The launcher must supply "tag", since equalsIgnoreCase is called on it right below.
		tag = intent.getStringExtra("tag");

		if (tag.equalsIgnoreCase("3") || tag.equalsIgnoreCase("7")) {
			for (int i = 0; i < dialogArrayList.length; i++) {
				RowItem wp = new RowItem(dialogArrayList[i], tag);
				arraylist.add(wp);
			}

		} else {
			for (int i = 0; i < dialogArray.length; i++) {
				RowItem wp = new RowItem(dialogArray[i], tag);
				arraylist.add(wp);
			}
		}

		adapter = new ListDialogAdapter(this, arraylist);

		list.setAdapter(adapter);

		editsearch = (EditText) findViewById(R.id.search);

		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Lowercased with the default locale, so the adapter receives lowercase text.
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

}
