/*
 * Shows each String of an array as one row, using the item_string layout and a single TextView per
 * row.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.ralberex.tennisplayerbeta.R;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

	String[] items;


	public StringListAdapter(String[] items) {
		// The array is stored, not copied, so later changes to its elements appear on the next
		// rebind.
		this.items = items;
	}

	@Override
	public int getItemCount() {
		// A null array throws a NullPointerException here.
		return items.length; 
	}


	@Override
	public void onBindViewHolder(@NonNull StringViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final StringViewHolder holder, int position) {
		holder.textView.setText(items[position]);
	}


	@Override
	public StringViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.item_string, parent, false);
		return new StringViewHolder(view);
	}
	
	public static class StringViewHolder extends RecyclerView.ViewHolder {
		
		public TextView textView;
		
		public StringViewHolder(@NonNull View itemView) {
			super(itemView);
			// The generic findViewById infers TextView, so no cast is needed.
			this.textView = itemView.findViewById(R.id.textView);
		}
	}
	
	
}
