/*
 * Grid adapter for the categories screen that pairs labels[i] with icons[i] in an inflated item
 * layout and sizes each icon from the screen width.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nathnetwork.xciptv.CategoriesActivity;
import com.nathnetwork.xciptv.R;

public class CategoryGridAdapter extends BaseAdapter {
    public Context context;
    public final int[] icons;
    public final String[] labels;

    public CategoryGridAdapter(Context context, String[] labels, int[] icons) {
        this.context = context;
        this.icons = icons;
        this.labels = labels;
    }

    /**
     * The count comes from labels alone, so icons must be at least as long or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCount() {
        return this.labels.length;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call; the recycled view argument is ignored.
        View itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_categories, null);
        TextView textView = itemView.findViewById(R.id.gridview_text);
        ImageView imageView = itemView.findViewById(R.id.gridview_icon);
        // Icons are a sixth of three quarters of the screen width: for 1920 pixels, 1920 × 0.75 =
        // 1440 and 1440 / 6 = 240 pixels square.
        int gridWidth = (int) (CategoriesActivity.screenWidth * 0.75d);
        int iconSize = gridWidth / 6;
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        iconParams.width = iconSize;
        iconParams.height = iconSize;
        imageView.setLayoutParams(iconParams);
        textView.setText(this.labels[i]);
        imageView.setImageResource(this.icons[i]);
        return itemView;
    }
}
