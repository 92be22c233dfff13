/*
 * Shows RowItem titles in a picker list and, when a row is tapped, passes that title to one of
 * several SharedPreference_main calls, chosen by the row's condition code, before closing the
 * hosting Activity. The constructor keeps the caller's list as the displayed list and copies its
 * items into a snapshot. filter uses that snapshot to rebuild the displayed list from a search
 * string. getView binds each title and attaches the click handler, which reads the displayed list
 * by position when the tap happens, so a row maps to whatever filter left at that index.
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

public class ListDialogAdapter extends BaseAdapter
{
	/**
	 * The context must be an Activity, because onClick casts it to Activity to call finish; any
	 * other Context throws ClassCastException on the first tap.
	 */
	Context mContext;
	LayoutInflater inflater;
	/**
	 * This is the caller's own list, not a copy, so the clear and refill in filter change the
	 * caller's list as well.
	 */
	private List<RowItem> worldpopulationlist = null;
	/**
	 * Snapshot of the items given to the constructor; filter only reads it, so an empty query can
	 * bring back the full list.
	 */
	private ArrayList<RowItem> arraylist;	
	/**
	 * This field is replaced on every getView call, and click handlers read it only when tapped,
	 * so they use the most recently created instance.
	 */
	SharedPreference_main spmain;
		
	/**
	 * Holds the row's header TextView so that a recycled row can be rebound without another
	 * lookup.
	 */
	public class ViewHolder {
		TextView title;
	}
	
    public ListDialogAdapter(Context context, List<RowItem> worldpopulationlist1) {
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
    	// The id is just the position, so after filter shrinks the list the same item can report a
    	// different id.
    	return position;
    }
    
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        
        spmain = new SharedPreference_main(mContext);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item, null);
            // Locate the TextViews in listview_item.xml
            holder.title = (TextView) view.findViewById(R.id.header);
            // Storing the holder as the tag lets the else branch reuse it when the ListView passes
            // this view back for recycling.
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
            	
            	// Conditions "1" to "8" are matched ignoring case, and only "1" also sets result
            	// code 102 for the caller. Any other code calls nothing before the screen closes.
            	if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("1")){					
           	 
					spmain.Private_Image_One_Option(worldpopulationlist.get(position).getTitle());
					spmain.setMyCategory(worldpopulationlist.get(position).getTitle());
					((Activity) mContext).setResult(102);
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("2")){
					
					spmain.Private_Image_Two_Option(worldpopulationlist.get(position).getTitle());
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("3")){
					spmain.Private_Image_Three_Option(worldpopulationlist.get(position).getTitle());
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("4")){
					
					spmain.Private_Video_Option(worldpopulationlist.get(position).getTitle());
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("5")){	
					spmain.Buis_Image_One_Option(worldpopulationlist.get(position).getTitle());
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("6")){
					
					spmain.Buis_Image_Two_Option(worldpopulationlist.get(position).getTitle());
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("7")){
					
					spmain.Buis_Image_Third_Option(worldpopulationlist.get(position).getTitle());
					
					
				}else if(worldpopulationlist.get(position).getCondition().equalsIgnoreCase("8")){
									
					spmain.Buis_Video_Option(worldpopulationlist.get(position).getTitle());					
				}
            	
                ((Activity) mContext).finish();                
            }
        });
        return view;
    }

    // Filter the list by title
    public void filter(String charText) {
        // Both the query and each title are lowercased with the default locale, so matching
        // ignores case; for example, "ca" keeps both "Canada" and "Africa".
        charText = charText.toLowerCase(Locale.getDefault());
        worldpopulationlist.clear();
        // An empty query restores every snapshot item in its original order.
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
        // Without this call the ListView would keep drawing rows from the old size and contents.
        notifyDataSetChanged();
    }
}
