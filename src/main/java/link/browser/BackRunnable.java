/*
 * Runnable that moves the host window's web view back one page in its history.
 */
package link.browser;

class BackRunnable implements Runnable {
    final BigWindowView host;

    BackRunnable(BigWindowView host){
        this.host=host;
    }


    @Override
    public void run() {
        host.webView.goBack();
    }
}
