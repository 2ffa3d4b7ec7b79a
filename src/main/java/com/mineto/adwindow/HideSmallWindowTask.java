package com.mineto.adwindow;

class HideSmallWindowTask implements Runnable {
    final WindowCheckTask task;

    HideSmallWindowTask(WindowCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted by WindowCheckTask once the foreground app no longer contains "weixin".
        AdWindowManager2.removeSmallWindow(task.service.getApplicationContext());
    }
}
