/*
 * List adapter for EPG programme rows, each a map holding title, start, end and description
 * strings. getView inflates a new program_list_item row on each call and fills the title. It
 * builds a "start - end" time label and marks the description selected. The times are reformatted
 * only when end is non-empty and Config.timeFormat is "24". Otherwise start and end are shown
 * exactly as stored.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nathnetwork.xciptv.R;
import com.nathnetwork.xciptv.util.Config;
import com.nathnetwork.xciptv.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

public class EpgProgramAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<HashMap<String, String>> items;
    /**
     * This is overwritten with the row map on every getView call, so it holds whichever row was
     * bound last.
     */
    public HashMap<String, String> currentItem = new HashMap<>();

    public LayoutInflater inflater;

    public EpgProgramAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.program_list_item, parent, false);
        currentItem = items.get(position);

        // These preferences are read here but nothing below depends on them.
        final SharedPreferences prefs = context.getSharedPreferences(
                Config.prefsName, Context.MODE_PRIVATE);

        //VIEWS
        TextView title = view.findViewById(R.id.videoname);
        TextView time = view.findViewById(R.id.videotime);
        TextView description = view.findViewById(R.id.description);

        title.setText(currentItem.get("title"));

        // An empty end skips formatting, so a row shows like "8:30 PM - " with the raw start.
        if (currentItem.get("end").equals("")){
            time.setText(currentItem.get("start") + " - " + currentItem.get("end"));
        } else {
            if(Config.timeFormat.equals("24")){
                // The patterns passed are the 12-hour "h:mm a" form and the 24-hour "H:mm" form.
                // Both start and end go through the same conversion.
                time.setText(Methods.formatTime(context, currentItem.get("start"), "h:mm a", "H:mm") + " - " + Methods.formatTime(context, currentItem.get("end"),  "h:mm a", "H:mm"));
            } else {
                time.setText(currentItem.get("start") + " - " + currentItem.get("end"));
            }
        }

        description.setText(currentItem.get("description"));
        // A TextView must be selected for marquee scrolling to run, if the layout turns marquee
        // on.
        description.setSelected(true);

        return view;
    }

}
