package com.mineto.adwindow;

class ShowSmallWindowTask implements Runnable {
    final WindowCheckTask task;

    ShowSmallWindowTask(WindowCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the service handler's thread, posted by WindowCheckTask.
        AdWindowManager2.showSmallWindow(task.service.getApplicationContext());
    }
}
