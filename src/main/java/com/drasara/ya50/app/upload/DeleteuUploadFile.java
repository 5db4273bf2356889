/*
 * A class whose single method, ff, takes no arguments and has an empty body.
 */
package com.drasara.ya50.app.upload;

public class DeleteuUploadFile {

    public void ff() {
    }

}
