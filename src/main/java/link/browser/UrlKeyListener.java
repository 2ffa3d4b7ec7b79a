/*
 * Loads the URL in the host's address field when Enter is pressed. Only the key-down is handled,
 * so one press loads the page once and other keys pass through.
 */
package link.browser;

import android.view.KeyEvent;
import android.view.View;

class UrlKeyListener implements View.OnKeyListener{

    final BigWindowView host;

    UrlKeyListener(BigWindowView host){
        this.host=host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handledHere = false;
        if(KeyEvent.KEYCODE_ENTER==keyCode&&event.getAction()==KeyEvent.ACTION_DOWN){
            String url = host.urlEdit.getText().toString();
            if(!url.startsWith("http://")&&!url.startsWith("https://")){
                url="http://"+url;
            }
            host.loadUrl(url);
            handledHere=true;
        }
        return handledHere;
    }
}
