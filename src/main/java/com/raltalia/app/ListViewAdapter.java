/*
 * Backs a profile field picker: each row shows a RowItem title, and a tap passes that title to the
 * SharedPreference_main call that matches the row's condition, then finishes the Activity. Only
 * the "my_profile_data_industry" and "my_profile_data_country" conditions set result code 102. The
 * private_* and buis_* branches pass the title and close without setting a result. The constructor
 * keeps the caller's list for display and a copy for filter. filter rebuilds the displayed list in
 * place from a lowercased substring search and notifies the ListView.
 */
package com.raltalia.app;

import android.app.Activity;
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

public class ListViewAdapter extends BaseAdapter
{
	/**
	 * Typed as Activity, so setResult and finish need no cast.
	 */
	Activity mContext;
	LayoutInflater inflater;
	/**
	 * The caller's list, not a copy; filter empties and refills it, so the caller's list changes
	 * too.
	 */
	private List<RowItem> worldpopulationlist = null;
	/**
	 * Snapshot of the constructor's items, read by filter and by the industry index lookup.
	 */
	private ArrayList<RowItem> arraylist;	
	/**
	 * Reassigned on every getView call; tap handlers use whichever instance was created last.
	 */
	SharedPreference_main spmain;
		
	/**
	 * Keeps the header TextView so that rebinding a recycled row skips findViewById.
	 */
	public class ViewHolder {
		TextView title;
	}
	
    public ListViewAdapter(Activity context, List<RowItem> worldpopulationlist1) {
        mContext = context;
        this.worldpopulationlist = worldpopulationlist1;
        inflater = LayoutInflater.from(mContext);
        arraylist = new ArrayList<RowItem>();
        arraylist.addAll(worldpopulationlist1);	}
		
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
    	// The id equals the position, so it names a slot in the current filtered list.
    	return position;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new instance is created each time a row is bound, before the view is reused or
        // inflated.
        spmain = new SharedPreference_main(mContext);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item, null);
            // Locate the TextViews in listview_item.xml
            holder.title = (TextView) view.findViewById(R.id.header);
            // The holder stored here is what the else branch reads back when the ListView recycles
            // this view.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.title.setText(worldpopulationlist.get(position).getTitle());
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
				// Each condition is compared ignoring case, in order, and the first match wins. A
				// condition not listed only closes the screen.
				if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_gender")){
					spmain.Private_Gender_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("my_profile_data_industry")){
					spmain.setMyIndustry(worldpopulationlist.get(position).getTitle());
					// The index comes from the unfiltered snapshot. For example, with snapshot
					// [Arts, Banking, Retail] and the query "ret" leaving only Retail at position
					// 0, the stored value is "2". indexOf gives the first equal item.
					spmain.setIndustryIndex(String.valueOf(arraylist.indexOf(worldpopulationlist.get(position))));
					mContext.setResult(102);
					
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("my_profile_data_country")){
					spmain.setMyCountry(worldpopulationlist.get(position).getTitle());
					// Country stores its title and sets the result, but it records no index,
					// unlike industry.
					mContext.setResult(102);
				} 
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_code"))
				{
					spmain.Private_Code_Name(worldpopulationlist.get(position).getTitle());
					
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_country")){
					spmain.Private_Country_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_education")){
					spmain.Private_Education_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_sport")){
					spmain.Private_Sports_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("private_music")){
					spmain.Private_Music_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("buis_profession")){
					spmain.Buis_Profession_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("buis_industry")){
					spmain.Buis_Industry_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("buis_country")){
					spmain.Buis_Country_Name(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("buis_education")){
					// Even the education branch reuses the shared position and title lookup,
					// reading the list as it stands at tap time.
					spmain.Buis_Educ_Count_Name(worldpopulationlist.get(position).getTitle());
				}
                // Finishing here applies to every tap, so the picker closes after one choice
                // whether or not a branch matched.
                mContext.finish();                
            }
        });
        return view;
    }

    // Filter the list by title
    public void filter(String charText) {
        // Lowercasing with the default locale on both sides makes the substring match ignore case.
        charText = charText.toLowerCase(Locale.getDefault());
        worldpopulationlist.clear();
        // An empty query restores the whole snapshot in its original order.
        if (charText.length() == 0) {
        	worldpopulationlist.addAll(arraylist);
        }
        else {
            // Titles that contain the query anywhere are kept; for example, "an" keeps both
            // "Banking" and "Andorra".
            for (RowItem wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                	worldpopulationlist.add(wp);
                }
            }
        }
        // Without this notification the ListView would keep showing rows from before the filter.
        notifyDataSetChanged();
    }
}
