/*
 * Callback contract with one argument-less OnComplete method that signals completion.
 */
package com.drasara.ya50.app.service;

public interface OnCompleteListener {
    //自已定义的一个回调接口
    void OnComplete();
}
