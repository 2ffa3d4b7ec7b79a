/*
 * Dialog offering the browsers in activity.browserIcons as an image grid; clicks go to
 * GridItemClickListener, which receives this dialog.
 */
package link.browser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

public class ItemGridDialog extends Dialog{
	
	final ConfigActivity activity;
	private GridView gridView;

	 
	
	
	public ItemGridDialog(ConfigActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.gridview_item);
		// Touches outside do not close it, so only a grid choice or the back key dismisses it.
		super.setCanceledOnTouchOutside(false);
		setTitle(R.string.choose_browser);
		gridView = (GridView) findViewById(R.id.gridview);
		// Each map in browserIcons must hold its image under the key image, which is bound to
		// item_image in gridview_item_item.
		SimpleAdapter gridItemAdapter = new SimpleAdapter(activity, activity.browserIcons,
				R.layout.gridview_item_item, new String[] { "image" },
				new int[] { R.id.item_image });
		gridView.setAdapter(gridItemAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
}
