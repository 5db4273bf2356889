package com.drasara.baseapp.entity;

/**
 * 推送通知内容
 */
public class Notify {
}
