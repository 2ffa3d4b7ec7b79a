/*
 * Hides the host window, shows the small window, and opens ConfigActivity with the fb_share flag
 * and a text to share.
 */
package link.browser;

import android.content.Intent;
import android.view.View;

class ShareRunnable implements Runnable {

    final BigWindowView host;

    ShareRunnable(BigWindowView host) {
        this.host=host;
    }

    @Override
    public void run() {
        host.setVisibility(View.INVISIBLE);
        WindowHelper.getSmallView().setVisibility(View.VISIBLE);
        Intent configIntent = new Intent(host.context,ConfigActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fb_share",true);
        configIntent.putExtra("share_str",host.title+" "+host.currentUrl+" -From LinkBrowser!");
        host.context.startActivity(configIntent);
    }
}
