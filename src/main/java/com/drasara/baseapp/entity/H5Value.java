package com.drasara.baseapp.entity;

import com.drasara.baseapp.jsi.H5InputBase;

/**
 * 监听特征值变化的入参（只用到回调函数名）
 */
public class H5Value extends H5InputBase {
}
