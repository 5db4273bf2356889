/*
 * Callback through which each uploader reports that it finished or failed, passing itself.
 */
package com.drasara.ya50.app.upload;

public interface OnUploadStatuListener {
    void OnComplete(Runnable mRunnable);
    void OnFaild(Runnable mRunnable);
}
