/*
 * Lazily builds one WaveFormDataUploader per factory and returns that same instance until
 * destroyUploader calls its destroy and clears it. After that, the next getUploader builds a fresh
 * one.
 */
package com.dt.myshake.upload;

import com.dt.myshake.service.SensorService;

public class UploaderFactory {

    AbstractUploader uploader;
    SensorService service;


    public UploaderFactory() {
    }

    public UploaderFactory(SensorService service) {
        this.service = service;
    }

    public AbstractUploader getUploader() {
        if (uploader == null)
            uploader = new WaveFormDataUploader(service);
        return uploader;
    }

    public void destroyUploader() {
        if (uploader != null) {
            uploader.destroy();
            uploader = null;
        }
    }
}
