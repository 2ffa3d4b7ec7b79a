/*
 * Checks that ChangeLogAdapter builds different views for header and change rows, and reuses a
 * passed-in view only when it matches the row's kind. Headers show "Version " plus the name, and
 * hide the date view when no date is set. Change rows show their HTML text rendered as plain text,
 * with the bullet shown only for bulleted rows.
 */
package it.gmariotti.changelibs.library.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import link.browser.R;
import link.browser.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The change log adapter's header and row views. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLogAdapterTest {

    @Test
    public void headersAndRowsAreBoundAndRecycledByKind() {
        ChangeLogRowHeader header = new ChangeLogRowHeader();
        header.versionName = "1.2";
        header.changeDate = "2026-12-01";
        ChangeLogRowHeader undated = new ChangeLogRowHeader();
        undated.versionName = "1.1";
        ChangeLogRow bulleted = new ChangeLogRow();
        bulleted.setChangeText("<b>Fixed</b> a crash");
        bulleted.setBulletedList(true);
        ChangeLogRow plain = new ChangeLogRow();
        plain.setChangeText("Faster start");
        // Header, row, header, row, so each recycled view is offered next to a position of the
        // other kind and then of its own kind.
        ChangeLogAdapter adapter = new ChangeLogAdapter(TestEnv.app(), Arrays.asList(header, bulleted, undated, plain));
        FrameLayout parent = new FrameLayout(TestEnv.app());

        View headerView = adapter.getView(0, null, parent);
        assertEquals("Version 1.2", text(headerView, R.id.changelog_header_version));
        assertEquals("2026-12-01", text(headerView, R.id.changelog_header_date));
        assertEquals(View.VISIBLE, headerView.findViewById(R.id.changelog_header_date).getVisibility());

        // Offering the header view for a row position must produce a new view rather than reusing
        // the header.
        View rowView = adapter.getView(1, headerView, parent);
        assertNotSame(headerView, rowView);
        // The bold tags are rendered, not shown, so the text reads without markup.
        assertEquals("Fixed a crash", text(rowView, R.id.changelog_text));
        assertEquals(View.VISIBLE, rowView.findViewById(R.id.changelog_bullet).getVisibility());

        // Reusing the header view for the undated header must clear the previous date to an empty
        // string and hide the date view.
        assertSame(headerView, adapter.getView(2, headerView, parent));
        assertEquals("Version 1.1", text(headerView, R.id.changelog_header_version));
        assertEquals("", text(headerView, R.id.changelog_header_date));
        assertEquals(View.GONE, headerView.findViewById(R.id.changelog_header_date).getVisibility());

        // Reusing the bulleted row view for a plain row must hide the bullet again.
        assertSame(rowView, adapter.getView(3, rowView, parent));
        assertEquals("Faster start", text(rowView, R.id.changelog_text));
        assertEquals(View.GONE, rowView.findViewById(R.id.changelog_bullet).getVisibility());
    }

    /**
     * Finds a TextView by id and returns its text as a String.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
