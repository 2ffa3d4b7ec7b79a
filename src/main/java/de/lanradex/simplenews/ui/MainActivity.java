package de.lanradex.simplenews.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mineto.activity.ShareActivity2;

import de.lanradex.simplenews.common.Category;
import de.lanradex.simplenews.database.NewsDatabase;
import de.lanradex.simplenews.utilities.AppState;

import java.util.ArrayList;
import java.util.List;

import link.browser.ConfirmDialog;
import link.browser.GuideActivity;
import link.browser.R;

/**
 * The launcher: lists the visible categories and, coming from the guide, offers the config screen.
 */
public class MainActivity extends ShareActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_main);
        List<String> names = new ArrayList<String>();
        for (Object category : NewsDatabase.getInstance().getCategories(true, true, true)) {
            names.add(((Category) category).getName());
        }
        ((ListView) findViewById(R.id.category_list)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        if (getIntent().getBooleanExtra("ask_config", false)
                && !AppState.getInstance().isConfigShown()) {
            new ConfirmDialog(this, R.style.notitle_dialog).show();
        }
    }

    @Override
    protected Intent getLaunchIntent() {
        return new Intent(this, GuideActivity.class);
    }
}
