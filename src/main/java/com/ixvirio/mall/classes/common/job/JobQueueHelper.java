/*
 * Singleton front over JobStorage that keeps records of queued upload jobs. JobManager.addJob adds
 * one record per job, a successful upload removes it by URL, and cancel removes all records of a
 * type.
 */
package com.ixvirio.mall.classes.common.job;

import com.ixvirio.mall.db.JobStorage;

import java.util.List;

public class JobQueueHelper {

    private static JobQueueHelper instance;
    private static JobStorage storage;

    private JobQueueHelper() {

        storage = new JobStorage();
    }


    public static synchronized JobQueueHelper getInstance() {

        if (instance == null) {
            instance = new JobQueueHelper();
        }
        return instance;
    }


    public void add(JobInfo info){
        storage.add(info);
    }
    public List list() {
        return storage.getAll();
    }

    public void remove(int type){
        storage.remove(type);
    }

    public void remove(String url){
        storage.remove(url);
    }

}
