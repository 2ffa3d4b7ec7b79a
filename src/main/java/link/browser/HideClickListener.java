/*
 * Hides the big window without stopping its page or changing any counters, and shows the small
 * window in its place.
 */
package link.browser;

import android.view.View;

class HideClickListener implements View.OnClickListener {

    final BigWindowView host;

    HideClickListener(BigWindowView host) {
        this.host=host;
    }

    @Override
    public void onClick(View v) {
        host.setVisibility(View.INVISIBLE);
        WindowHelper.getSmallView().setVisibility(View.VISIBLE);
    }
}
