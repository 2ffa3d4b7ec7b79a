/*
 * Clears the address field when it gains focus, saving its text in host.tag. When focus is lost,
 * it puts that saved text back, replacing anything that was typed.
 */
package link.browser;

import android.view.View;

class UrlFocusListener implements View.OnFocusChangeListener {

    final BigWindowView host;

    UrlFocusListener(BigWindowView host) {
        this.host=host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            host.tag = host.urlEdit.getText().toString();
            host.urlEdit.setText("");
        }else{
            host.urlEdit.setText(host.tag);
        }
    }
}
