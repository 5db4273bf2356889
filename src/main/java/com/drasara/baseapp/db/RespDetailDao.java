package com.drasara.baseapp.db;

import com.drasara.baseapp.entity.RespDetail;

/****数据库存储
 */
public interface RespDetailDao {

    /**
     *  增加一个
     * */
    long insert(RespDetail data);

}
