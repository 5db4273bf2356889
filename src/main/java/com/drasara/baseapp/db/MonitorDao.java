package com.drasara.baseapp.db;

import com.drasara.baseapp.entity.FixMinuteData;
import com.drasara.baseapp.entity.Monitor;

import java.util.List;

/****
 *  睡眠监测数据DB
 *
 */
public interface MonitorDao {
    /**
     *  根据条件查询
     * @return
     */
    Monitor getLastData(int type);

    /**
     *  根据条件查询
     * @return
     */
    String getLastDate(int type);

    /**
     *  查询打包好需要上传的
     * @return
     */
    List<Monitor> getMonitorUploadFile(int type);

    /**
     *  查询打包好需要上传的
     * @return
     */
    List<Monitor> getMonitorOfNoUpload(int state,int type);

    /**
     *  查询打包好需要上传的
     * @return
     */
    List<Monitor> getMonitorOfNoUpload(int state);

    /**
     * 获取统计数据
     * @return
     */
    List<Monitor> getAllStatistics(int type);

    /**
     * 获取未统计的数据
     * @return
     */
    List<Monitor> getNoStatistics();



    /**
     *  查询需要上传的
     * @return
     */
    List<Monitor> getNoUpdateData(long state,int type);

    /**
     * 获取打鼾呼吸数据
     * @return
     */
    List<FixMinuteData> getFixedData(int type);

    /*
     * 添加
     */
    long insert(Monitor monitor);


    /**
     * 添加多个对象到数据库
     * @param monitors
     */
    void insertAll(Monitor... monitors);

    /**
     * 添加或替换一个对象
     * @param monitor
     */
    long insertorReplace(Monitor monitor);

    /**
     * Deletes the given monitor record.
     */
    void delete(Monitor monitor);

    /**
     * Sets the stored file status of the record with this id.
     */
    void updateFileStatu(long id,int statu);


    /**
     * Returns the monitor record with this id.
     */
    Monitor getMonitor(long id);

    /**
     * Deletes the monitor record by its id.
     */
    void delete(long id);

    /**
     * 清除数据
     */
    void clearAll();

    /**
     * 获取某月有监测记录的日期
     * @param month
     * @return
     */
    List<Integer> getSnoreMonthAllDays(String month,int type);
}
