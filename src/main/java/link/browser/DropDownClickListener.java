/*
 * Opens the menu returned by the host's getDropDown, anchored to the clicked view through
 * showAsDropDown.
 */
package link.browser;

import android.view.View;

class DropDownClickListener implements View.OnClickListener{
    final BigWindowView host;

    DropDownClickListener(BigWindowView host){
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.getDropDown().showAsDropDown(v);
    }
}
