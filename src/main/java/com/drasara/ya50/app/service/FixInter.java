/*
 * Callback contract that reports completion as an int state, where state_complete is 0.
 */
package com.drasara.ya50.app.service;

public interface FixInter {

    public final static int state_complete = 0;

    public void OnComplete(int state);

}
