/*
 * Backs a help picker list: each row shows a RowItem title, and a tap passes that title to
 * SharedPreference_main calls chosen by the row's condition string. Some branches also set result
 * code 102, and every tap then finishes the Activity. The displayed list is the caller's list,
 * changed in place. A snapshot copied in the constructor lets filter narrow the displayed list or
 * restore it. For the "help" and "helpone" conditions the click also records the item's index in
 * that unfiltered snapshot, so the index refers to the full list even while a search is active.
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

public class ListHelpAdapter extends BaseAdapter 
{
	/**
	 * Typed as Activity, so onClick can call setResult and finish on it directly.
	 */
	Activity mContext;
	LayoutInflater inflater;
	/**
	 * The caller's list; filter clears and refills this same object.
	 */
	private List<RowItem> worldpopulationlist = null;
	/**
	 * Unfiltered copy taken at construction, used both to rebuild the list in filter and to
	 * compute the indices stored on click.
	 */
	private ArrayList<RowItem> arraylist;	
	SharedPreference_main spmain;

	/**
	 * Caches the header TextView for recycled rows.
	 */
	public class ViewHolder {
		TextView title;
	}
	
    public ListHelpAdapter(Activity context, List<RowItem> worldpopulationlist1) {
        mContext = context;
        this.worldpopulationlist = worldpopulationlist1;
        inflater = LayoutInflater.from(mContext);
        arraylist = new ArrayList<RowItem>();
        arraylist.addAll(worldpopulationlist1);	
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
    	// The position serves as the id, so it follows the filtered list, not the snapshot.
    	return position;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new instance per bound row overwrites the field that every click handler reads when it
        // fires.
        spmain = new SharedPreference_main(mContext);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item, null);
            // Locate the TextViews in listview_item.xml
            holder.title = (TextView) view.findViewById(R.id.header);
            // Without the tag, a recycled view would have no holder and getTag would return null.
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
				// Conditions are compared ignoring case. "help_private_1" and "help_private_2"
				// pass the title without setting a result, and an unmatched condition only
				// finishes the Activity.
				if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("help")){
					spmain.helpData(worldpopulationlist.get(position).getTitle());
					spmain.setMyNeedHelp(worldpopulationlist.get(position).getTitle());
					// indexOf searches the snapshot, not the displayed list. With snapshot [A, B,
					// C] and a query that shows only C at position 0, the stored value is "2", not
					// "0". If the snapshot holds equal items, indexOf returns the first match.
					spmain.setHelpIndex(String.valueOf(arraylist.indexOf(worldpopulationlist.get(position))));
					mContext.setResult(102);
					
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("helpone")){
					spmain.helpDataOne(worldpopulationlist.get(position).getTitle());
					spmain.setMyTrack(worldpopulationlist.get(position).getTitle());
					spmain.setTrackIndex(String.valueOf(arraylist.indexOf(worldpopulationlist.get(position))));
					mContext.setResult(102);
				} 
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("helptwo"))
				{
					// Unlike the "help" and "helpone" branches, this one stores no index.
					spmain.setMySeat(worldpopulationlist.get(position).getTitle());
					spmain.helpDataTwo(worldpopulationlist.get(position).getTitle());
					mContext.setResult(102);
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("help_private_1")){
					spmain.privateIncomingHelp(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("help_private_2")){
					spmain.privateIncomingHelpZone(worldpopulationlist.get(position).getTitle());
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("need_help")){
					spmain.setMyNeedHelp(worldpopulationlist.get(position).getTitle());
					mContext.setResult(102);
				}
				else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("filter")){
					spmain.setMyWagon(worldpopulationlist.get(position).getTitle());
					mContext.setResult(102);
				}
				// Runs for every tap, matched or not, so one selection always closes the screen.
				mContext.finish();                
			}
        });
        return view;
    }

    // Filter the list by title
    public void filter(String charText) {
        // Query and titles are lowercased with the default locale, so "SEAT" and "seat" match the
        // same rows.
        charText = charText.toLowerCase(Locale.getDefault());
        worldpopulationlist.clear();
        // An empty query puts back every snapshot item in its original order.
        if (charText.length() == 0) {
        	worldpopulationlist.addAll(arraylist);
        }
        else {
            for (RowItem wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                	worldpopulationlist.add(wp);
                }
            }
        }
        // Tells the ListView to requery getCount and getView after the list changed.
        notifyDataSetChanged();
    }
}
