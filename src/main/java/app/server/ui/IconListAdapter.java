/*
 * Draws selection-dialog rows with the platform select_dialog_item layout and puts the matching
 * icon to the left of each row's text. Icons are matched by position, so iconIds needs at least as
 * many entries as there are items.
 */
package app.server.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class IconListAdapter extends ArrayAdapter<String> {

    public List<Integer> iconIds;

    public IconListAdapter(Context context, String[] items, Integer[] iconIds){
        super(context, android.R.layout.select_dialog_item, items);
        this.iconIds = Arrays.asList(iconIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View view = super.getView(position, convertView, parent);
        TextView item = (TextView) view.findViewById(android.R.id.text1);
        int iconId = iconIds.get(position);
        item.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        // Converts 12 dp to pixels for the current screen density, so a density of 2.0 gives 24 px
        // of gap between icon and text.
        int paddingInDp = 12;
        item.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, this.getContext().getResources().getDisplayMetrics()));
        return view;
    }

}
