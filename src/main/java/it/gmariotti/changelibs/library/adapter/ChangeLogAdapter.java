package it.gmariotti.changelibs.library.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import link.browser.R;

/**
 * Adapter that shows the rows and header rows of a list of {@link ChangeLogRow}
 */
public class ChangeLogAdapter extends ArrayAdapter {

    /**
     * Layout to inflate for rows
     */
    private int rowLayoutId = R.layout.changelogrow_layout;
    /**
     * Layout to inflate for headers
     */
    private int headerLayoutId = R.layout.changelogrowheader_layout;
    /**
     * Label Resource Id put in front of the version name
     */
    private int versionLabelId = R.string.changelog_header_version;

    private boolean e = false;

    private final Context context;

    /**
     * Resource id 0 is passed on because getView inflates the row and header layouts itself and
     * never uses the superclass view.
     */
    public ChangeLogAdapter(Context context, List objects) {
        super(context, 0, objects);
        this.context = context;
    }

    /**
     * Only newly inflated rows use the new layout. A recycled view whose tag is a ViewHolderRow is
     * reused as it is.
     */
    public void setRowLayoutId(int rowLayout) {
        this.rowLayoutId = rowLayout;
    }

    public void setHeaderLayoutId(int headerLayout) {
        this.headerLayoutId = headerLayout;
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
        // Every list element must be a ChangeLogRow, or this cast throws. Items whose isHeader()
        // is true, as ChangeLogRowHeader sets, get type 1.
        ChangeLogRow item = (ChangeLogRow) getItem(position);
        return item.isHeader() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Properties
        View view = convertView;
        ViewHolderRow viewHolderRow = null;
        ViewHolderHeader viewHolderHeader = null;
        ChangeLogRow changeLog = null;

        // Properties items
        changeLog = (ChangeLogRow) getItem(position);
        int rowType = getItemViewType(position);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (rowType) {

            case 0:
                // Row
                if (view != null) {
                    // Only a view tagged with a ViewHolderRow is reused. Any other convertView is
                    // replaced by a newly inflated one.
                    Object tag = view.getTag();
                    if (tag instanceof ViewHolderRow)
                        viewHolderRow = (ViewHolderRow) tag;

                }

                // attachToRoot is false so the parent's layout params apply while the list adds
                // the view itself.
                if (view == null || viewHolderRow == null) {

                    // Inflate a new view for the row
                    view = inflater.inflate(rowLayoutId, parent, false);
                    // Find text TextView
                    TextView text = (TextView) view.findViewById(R.id.changelog_text);
                    // Find second TextView
                    TextView extra = (TextView) view.findViewById(R.id.changelog_bullet);

                    // Create ViewHolder
                    viewHolderRow = new ViewHolderRow(text, extra);

                    // Save ViewHolder
                    view.setTag(viewHolderRow);
                }

                // Set values to the row
                if (changeLog != null && viewHolderRow != null) { // avoid no values
                    // Set text
                    if (viewHolderRow.text != null) {
                        // The text is parsed as HTML, so markup in getChangeText() is rendered and
                        // a literal '<' or '&' must be escaped.
                        viewHolderRow.text.setText(Html.fromHtml(changeLog.getChangeText()));
                    }
                    // Show or hide the second TextView
                    if (viewHolderRow.bullet != null) {
                        // Visibility is set in both branches so a recycled view never keeps the
                        // state of a previous item.
                        if (changeLog.isBulletedList()) {
                            viewHolderRow.bullet.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderRow.bullet.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1:
                // Header row
                if (view != null) {
                    Object tag = view.getTag();
                    // Same rule as for rows: only a view tagged with a ViewHolderHeader is reused.
                    if (tag instanceof ViewHolderHeader)
                        viewHolderHeader = (ViewHolderHeader) tag;
                }

                if (view == null || viewHolderHeader == null) {

                    view = inflater.inflate(headerLayoutId, parent, false);
                    TextView versionText = (TextView) view.findViewById(R.id.changelog_header_version);
                    TextView dateText = (TextView) view.findViewById(R.id.changelog_header_date);

                    // Create ViewHolder
                    viewHolderHeader = new ViewHolderHeader(versionText, dateText);

                    // Save ViewHolder
                    view.setTag(viewHolderHeader);
                }

                // Set values to the header row
                if (changeLog != null && viewHolderHeader != null) { // avoid no values
                    // Set label and versionName
                    if (viewHolderHeader.version != null) {
                        // The label is prepended with no separator. For example, label "Version "
                        // and versionName "1.2" give "Version 1.2". A null one appends "null".
                        StringBuilder sb = new StringBuilder();
                        // Add label to header
                        String label = getContext().getString(versionLabelId);
                        if (label != null) {
                            sb.append(label);
                        }

                        sb.append(changeLog.versionName);
                        viewHolderHeader.version.setText(sb.toString());
                    }
                    // Set changeDate
                    if (viewHolderHeader.date != null) {
                        // A null date is cleared as well as hidden, so a recycled header does not
                        // show an older date.
                        if (changeLog.changeDate != null) {
                            viewHolderHeader.date.setText(changeLog.changeDate);
                            viewHolderHeader.date.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderHeader.date.setText("");
                            viewHolderHeader.date.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }

        return view;
    }
}
