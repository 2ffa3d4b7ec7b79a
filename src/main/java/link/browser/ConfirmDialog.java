/*
 * Shows dialog_layout as a dialog that back presses can't dismiss, so it closes only through its
 * own controls. The ok button, the later button and the check box each get a listener built with
 * this dialog.
 */
package link.browser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

public class ConfirmDialog extends Dialog {

	Context context;
	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_layout);
		this.setCancelable(false);
		
		findViewById(R.id.ok).setOnClickListener(new OpenConfigListener(this));
		
		findViewById(R.id.later).setOnClickListener(new DismissClickListener(this));
		
		((CheckBox)findViewById(R.id.check)).setOnCheckedChangeListener(new CheckedChangeListener(this));
	}
	
}
