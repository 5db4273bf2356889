package com.drasara.baseapp.db;

import com.drasara.baseapp.entity.RespMinute;

import java.util.List;

/****数据库存储
 */
public interface RespMinuteDao {

    /**
     *  批量添加分钟数据
     * */
    void insertMinute(List<RespMinute> minuteList);


    /**
     * 删除数据
     */
    void delete(String deviceId,String recorde_date,long userId);

}
