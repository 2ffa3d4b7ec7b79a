package it.gmariotti.changelibs.library.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that shows the rows and header rows of a list of {@link f}
 */
public class b extends ArrayAdapter {

    /**
     * Layout to inflate for rows
     */
    private int a = 2130903074;
    /**
     * Layout to inflate for headers
     */
    private int b = 2130903075;
    /**
     * Label Resource Id put in front of the version name
     */
    private int c = 2131493053;

    private boolean e = false;

    private final Context d;

    /**
     * Resource id 0 is passed on because getView inflates the row and header layouts itself and
     * never uses the superclass view.
     */
    public b(Context context, List objects) {
        super(context, 0, objects);
        this.d = context;
    }

    /**
     * Only newly inflated rows use the new layout. A recycled view whose tag is a d is reused as
     * it is.
     */
    public void a(int rowLayout) {
        this.a = rowLayout;
    }

    public void b(int headerLayout) {
        this.b = headerLayout;
    }

    /**
     * Every position returns false, so no row or header can be clicked or selected.
     */
    @Override
    public boolean isEnabled(int position) {
        // Disable onClick events
        return false;
    }

    /**
     * This must cover every value getItemViewType returns (0 and 1). The list keeps one recycle
     * pool per type.
     */
    @Override
    public int getViewTypeCount() {
        // Two kind of Items
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every list element must be an f, or this cast throws. Items whose a() is true, as g
        // sets, get type 1.
        f item = (f) getItem(position);
        return item.a() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Properties
        View view = convertView;
        d viewHolderRow = null;
        c viewHolderHeader = null;
        f changeLog = null;

        // Properties items
        changeLog = (f) getItem(position);
        int rowType = getItemViewType(position);
        LayoutInflater inflater = (LayoutInflater) this.d.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (rowType) {

            case 0:
                // Row
                if (view != null) {
                    // Only a view tagged with a d is reused. Any other convertView is replaced by
                    // a newly inflated one.
                    Object tag = view.getTag();
                    if (tag instanceof d)
                        viewHolderRow = (d) tag;

                }

                // attachToRoot is false so the parent's layout params apply while the list adds
                // the view itself.
                if (view == null || viewHolderRow == null) {

                    // Inflate a new view for the row
                    view = inflater.inflate(a, parent, false);
                    // Find text TextView
                    TextView text = (TextView) view.findViewById(2131165280);
                    // Find second TextView
                    TextView extra = (TextView) view.findViewById(2131165279);

                    // Create ViewHolder
                    viewHolderRow = new d(text, extra);

                    // Save ViewHolder
                    view.setTag(viewHolderRow);
                }

                // Set values to the row
                if (changeLog != null && viewHolderRow != null) { // avoid no values
                    // Set text
                    if (viewHolderRow.a != null) {
                        // The text is parsed as HTML, so markup in c() is rendered and a literal
                        // '<' or '&' must be escaped.
                        viewHolderRow.a.setText(Html.fromHtml(changeLog.c()));
                    }
                    // Show or hide the second TextView
                    if (viewHolderRow.b != null) {
                        // Visibility is set in both branches so a recycled view never keeps the
                        // state of a previous item.
                        if (changeLog.b()) {
                            viewHolderRow.b.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderRow.b.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1:
                // Header row
                if (view != null) {
                    Object tag = view.getTag();
                    // Same rule as for rows: only a view tagged with a c is reused.
                    if (tag instanceof c)
                        viewHolderHeader = (c) tag;
                }

                if (view == null || viewHolderHeader == null) {

                    view = inflater.inflate(b, parent, false);
                    TextView versionText = (TextView) view.findViewById(2131165282);
                    TextView dateText = (TextView) view.findViewById(2131165283);

                    // Create ViewHolder
                    viewHolderHeader = new c(versionText, dateText);

                    // Save ViewHolder
                    view.setTag(viewHolderHeader);
                }

                // Set values to the header row
                if (changeLog != null && viewHolderHeader != null) { // avoid no values
                    // Set label and versionName
                    if (viewHolderHeader.a != null) {
                        // The label is prepended with no separator. For example, label "Version "
                        // and b "1.2" give "Version 1.2". A null b appends "null".
                        StringBuilder sb = new StringBuilder();
                        // Add label to header
                        String label = getContext().getString(c);
                        if (label != null) {
                            sb.append(label);
                        }

                        sb.append(changeLog.b);
                        viewHolderHeader.a.setText(sb.toString());
                    }
                    // Set changeDate
                    if (viewHolderHeader.b != null) {
                        // A null date is cleared as well as hidden, so a recycled header does not
                        // show an older date.
                        if (changeLog.c != null) {
                            viewHolderHeader.b.setText(changeLog.c);
                            viewHolderHeader.b.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderHeader.b.setText("");
                            viewHolderHeader.b.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }

        return view;
    }
}
