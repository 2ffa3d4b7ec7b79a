/*
 * Runnable that reloads the current page in the host window's web view.
 */
package link.browser;

class ReloadRunnable implements Runnable {

    final BigWindowView host;

    ReloadRunnable(BigWindowView host) {
        this.host=host;
    }

    @Override
    public void run() {
        host.webView.reload();
    }
}
