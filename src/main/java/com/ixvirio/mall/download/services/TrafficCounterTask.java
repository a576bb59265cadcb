/*
 * Timer task whose every run asks the given traffic counter service to refresh its traffic
 * figures.
 */
package com.ixvirio.mall.download.services;

import java.util.TimerTask;

class TrafficCounterTask extends TimerTask {
    final TrafficCounterService service;

    TrafficCounterTask(TrafficCounterService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.updateTraffic();
    }
}
