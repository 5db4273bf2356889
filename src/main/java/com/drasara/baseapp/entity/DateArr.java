/*
 * Holds a list of date strings, set through its one setter.
 */
package com.drasara.baseapp.entity;

import java.util.List;

/**
 * 有报告的日期列表（返回 H5）
 */
public class DateArr {
    private List<String> dateArr;

    public void setDateArr(List<String> dateArr) {
        this.dateArr = dateArr;
    }
}
