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

/** Job 12: the change log adapter's header and row views. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLogAdapterTest {

    @Test
    public void headersAndRowsAreBoundAndRecycledByKind() {
        g header = new g();
        header.b = "1.2";
        header.c = "2026-12-01";
        g undated = new g();
        undated.b = "1.1";
        f bulleted = new f();
        bulleted.d("<b>Fixed</b> a crash");
        bulleted.b(true);
        f plain = new f();
        plain.d("Faster start");
        b adapter = new b(TestEnv.app(), Arrays.asList(header, bulleted, undated, plain));
        FrameLayout parent = new FrameLayout(TestEnv.app());

        View headerView = adapter.getView(0, null, parent);
        assertEquals("Version 1.2", text(headerView, R.id.changelog_header_version));
        assertEquals("2026-12-01", text(headerView, R.id.changelog_header_date));
        assertEquals(View.VISIBLE, headerView.findViewById(R.id.changelog_header_date).getVisibility());

        View rowView = adapter.getView(1, headerView, parent);
        assertNotSame(headerView, rowView);
        assertEquals("Fixed a crash", text(rowView, R.id.changelog_text));
        assertEquals(View.VISIBLE, rowView.findViewById(R.id.changelog_bullet).getVisibility());

        assertSame(headerView, adapter.getView(2, headerView, parent));
        assertEquals("Version 1.1", text(headerView, R.id.changelog_header_version));
        assertEquals("", text(headerView, R.id.changelog_header_date));
        assertEquals(View.GONE, headerView.findViewById(R.id.changelog_header_date).getVisibility());

        assertSame(rowView, adapter.getView(3, rowView, parent));
        assertEquals("Faster start", text(rowView, R.id.changelog_text));
        assertEquals(View.GONE, rowView.findViewById(R.id.changelog_bullet).getVisibility());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
