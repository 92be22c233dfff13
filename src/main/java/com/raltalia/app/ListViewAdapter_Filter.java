/*
 * Backs a list of RowItem choices: each row shows an item's title, and tapping a row writes that
 * title into SharedPreference_main through the setter chosen by the item's condition string, then
 * closes the hosting Activity. The constructor keeps the caller's list as the displayed list and
 * copies its items into a second list, which filter reads to rebuild the displayed list in place
 * before refreshing the view. Because the displayed list is the same object the caller passed in,
 * filtering also changes the caller's list. The Context given must be an Activity, since the click
 * handler casts it to one.
 */
package com.raltalia.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.mayismart.R;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter_Filter extends BaseAdapter {

  
	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * Displayed items; getCount, getItem and getView all read this list, and filter empties and
	 * refills it.
	 */
	private List<RowItem> worldpopulationlist = null;
	/**
	 * Full copy of the items taken at construction; filter searches it so items hidden by one
	 * query come back for a later one. Items added to the caller's list after construction are not
	 * in it.
	 */
	private ArrayList<RowItem> arraylist;
	
	/**
	 * Reassigned on every getView call; the click listeners read whichever instance the field
	 * holds when they run.
	 */
	SharedPreference_main spMain;

	public ListViewAdapter_Filter(Context context, List<RowItem> worldpopulationlist) {
		mContext = context;
		this.worldpopulationlist = worldpopulationlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<RowItem>();
		this.arraylist.addAll(worldpopulationlist);
		
	}

	/**
	 * Caches the row's title view in the row's tag so a recycled row skips findViewById.
	 */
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
		// The position doubles as the id, so ids follow the current filtered order rather than a
		// fixed identity per item.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		
		spMain=new SharedPreference_main(mContext);
		
		// A null view means there is no recycled row to reuse; otherwise the holder saved in its
		// tag is taken back.
		if (view == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the root layout parameters from the XML are not
			// resolved against the ListView.
			view = inflater.inflate(R.layout.listview_item, null);
			// Locate the TextViews in listview_item.xml
			holder.title = (TextView) view.findViewById(R.id.header);
			view.setTag(holder);
		
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.title.setText(worldpopulationlist.get(position).getTitle());
	
		// Store the picked value under the item's condition key and close the picker
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				
					// The listener captures position at bind time and looks the item up in the
					// displayed list when tapped; each condition key selects one setter. Keys
					// match ignoring case, so "MIN_AGE_INCOMING_PRIVATE_ZONE1" also takes this
					// branch. A key that matches no branch stores nothing and leaves the screen
					// open, and a null condition throws NullPointerException.
					if (worldpopulationlist.get(position).getCondition().equalsIgnoreCase("min_age_incoming_private_zone1")) {
						// Saves the tapped title as the value, then the next line closes the
						// screen; the cast there throws ClassCastException if mContext is not an
						// Activity.
						spMain.Private_incoming_zone1_age_min(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
				
						
					} else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("max_age_incoming_private_zone1")){
					
						spMain.Private_incoming_zone1_age_max(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("min_age_outgoing_private_zone1")){
						
						spMain.Private_outgoing_zone1_age_min(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("max_age_outgoing_private_zone1")){
						spMain.Private_outgoing_zone1_age_max(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("min_age_incoming_private_zone2")){
						
						spMain.Private_incoming_zone2_age_min(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("max_age_incoming_private_zone2")){
						spMain.Private_incoming_zone2_age_max(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("min_age_outgoing_private_zone2")){
						spMain.Private_outgoing_zone2_age_min(worldpopulationlist.get(position).getTitle());
						
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("max_age_outgoing_private_zone2")){
						
						spMain.Private_outgoing_zone2_age_max(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("gender_outgoing_private_zone2")){
						
						// The gender, code, country and education keys below follow the same
						// pattern: store the title under the matching setter, then finish.
						spMain.Private_outgoing_zone2_gender(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("gender_outgoing_private_zone1")){
						
						spMain.Private_outgoing_zone1_gender(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("gender_incoming_private_zone2")){
						
						spMain.Private_incoming_zone2_gender(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("gender_incoming_private_zone1")){
						spMain.Private_incoming_zone1_gender(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("code_incoming_private_zone1")){
						
						spMain.Private_incoming_zone1_code(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("code_incoming_private_zone2")){
						
						spMain.Private_incoming_zone2_code(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("code_outgoing_private_zone1")){
						
						spMain.Private_outgoing_zone1_code(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("code_outgoing_private_zone2")){
						
						spMain.Private_outgoing_zone2_code(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
					
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("country_outgoing_private_zone2")){
						
						spMain.Private_outgoing_zone2_country(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("country_outgoing_private_zone1")){
							
						spMain.Private_outgoing_zone1_country(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
					
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("country_incoming_private_zone1")){
						
						spMain.Private_incoming_zone1_country(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("country_incoming_private_zone2")){
						
						spMain.Private_incoming_zone2_country(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("education_incoming_private_zone1")){
						
						// The keys are distinct strings, so at most one branch can match and the
						// order of the branches does not change the result.
						spMain.Private_incoming_zone1_education(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
					else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("education_incoming_private_zone2")){
						
						spMain.Private_incoming_zone2_education(worldpopulationlist.get(position).getTitle());
						((Activity)mContext).finish();
						
						
				    }
					
			}
        });
		// Each rebind replaces the row's previous listener, so a recycled row acts on the item at
		// its current position.
		return view;
	}

	// Keeps only the items whose title contains the given text, ignoring case
	public void filter(String charText) {
		// Both sides are lower-cased with the default locale, so the match ignores case under that
		// locale; charText must be non-null or this line throws.
		charText = charText.toLowerCase(Locale.getDefault());
		// Only the displayed list is emptied; arraylist is untouched, so no item is lost across
		// queries.
		worldpopulationlist.clear();
		// An empty query restores every item in original order, e.g. "" after "ab" brings all rows
		// back.
		if (charText.length() == 0) {
			worldpopulationlist.addAll(arraylist);
		} else {
			// A substring match that keeps the original order: the query "an" keeps titles
			// "Angola" and "Japan" but drops "Peru".
			for (RowItem wp : arraylist) {
				if (wp.getTitle().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					worldpopulationlist.add(wp);
				}
			}
		}
		// Without this call the ListView would keep its old count and could read past the end of
		// the shortened list.
		notifyDataSetChanged();
	}
}
