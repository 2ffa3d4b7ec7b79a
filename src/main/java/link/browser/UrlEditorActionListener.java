/*
 * Loads the URL typed in the host's address field when the keyboard's Next action fires. It
 * returns true only for that action, so other actions keep their default handling.
 */
package link.browser;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener{

    final BigWindowView host;

    UrlEditorActionListener(BigWindowView host){
        this.host=host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handledHere = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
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
