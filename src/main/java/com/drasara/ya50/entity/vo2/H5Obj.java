/*
 * Lombok-accessed holder pairing deviceid, fwv and piCode strings with an orgData list of strings
 * and a syncData list of RespDetailVo.
 */
package com.drasara.ya50.entity.vo2;

import com.drasara.ya50.entity.vo.RespDetailVo;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class H5Obj {

    private String deviceid;
    private ArrayList<String> orgData;
    private String fwv;

    private String piCode;

    private ArrayList<RespDetailVo> syncData;

}
