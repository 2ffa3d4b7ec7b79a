/*
 * On click, runs the confirmed menu item's action and only then dismisses the host's drop-down
 * menu, so the menu closes after the action has run.
 */
package link.browser;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener{

    private final MenuItem item;
    final BigWindowView host;

    DialogConfirmListener(BigWindowView host,MenuItem item){
        this.host=host;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        item.action.run();
        host.dropDownMenu.dismiss();
    }
}
