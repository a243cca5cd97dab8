package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import eu.ralberex.tennisplayerbeta.R;

import model.CountryFlag;

import java.util.ArrayList;

/**
 * Every element of items must be a CountryFlag. Both views cast without checking.
 */
public class ImageTextAdapter extends ArrayAdapter{
    private LayoutInflater inflater;
    private int layoutResId;
    private ArrayList items;
    Activity activity;

    public ImageTextAdapter(Activity activity,
                            int layoutResourceId, int textViewResourceId,
                            ArrayList items) {
        // The superclass gets textViewResourceId, but both overridden views inflate layoutResId
        // instead.
        super(activity, textViewResourceId, items);

        this.activity = activity;
        this.items = items;
        this.inflater  = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /** Assign the layout resource ID to the field, layoutResId **/
        layoutResId = layoutResourceId;
    }

    /** The method, getDropDownView(), is overridden **/
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        /** Inflating the layout for each country **/
        View spinnerLayout = inflater.inflate(layoutResId, parent, false);

        ImageView flagImage = (ImageView) spinnerLayout
                .findViewById(R.id.img);

        // The drop-down loads the flag through Picasso with black text. The closed view below sets
        // the image directly with white text.
        Picasso.with(activity).load(((CountryFlag)items.get(position)).getImageResource()).into(flagImage);
        TextView tView = (TextView) spinnerLayout.findViewById(R.id.txt);
        tView.setText(((CountryFlag) items.get(position)).getName());
        tView.setTextColor(Color.BLACK);

        return spinnerLayout;
    }

    /**
     * This method is overridden for the same reason as in the previous
     * method. In case of overriding getView() method, we return the inflated
     * layout for each item in the view.
     **/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout must contain R.id.img and R.id.txt.
        View spinnerLayout = inflater.inflate(layoutResId, parent, false);

        ImageView flagImage = (ImageView) spinnerLayout
                .findViewById(R.id.img);
        flagImage.setImageResource(((CountryFlag) items.get(position)).getImageResource());
        TextView tView = (TextView) spinnerLayout.findViewById(R.id.txt);
        tView.setText(((CountryFlag) items.get(position)).getName());
        tView.setTextColor(Color.WHITE);

        return spinnerLayout;
    }
}
