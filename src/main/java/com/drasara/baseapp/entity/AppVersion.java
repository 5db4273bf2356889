/*
 * Carries no fields of its own; the fixed serialVersionUID keeps serialized instances readable
 * across builds.
 */
package com.drasara.baseapp.entity;

import java.io.Serializable;

/**
 * 版本更新接口返回（经 Intent 传给 NullActivity，故可序列化）
 */
public class AppVersion implements Serializable {
    private static final long serialVersionUID = 1L;
}
