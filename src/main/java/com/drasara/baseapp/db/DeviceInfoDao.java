package com.drasara.baseapp.db;

import com.drasara.baseapp.entity.Deviceinfor;

import java.util.List;

/****
 *  设备信息DB
 *
 */
public interface DeviceInfoDao {
    /**
     *  获取所有数据
     * @return
     */
    List<Deviceinfor> getAll();

    /**
     *  获取绑定的设备类型
     * @return
     */
    int getBindDeviceType();

    /**
     * 获取是否有绑定设备
     * @return
     */
    boolean getIsBindDevice();

    /**
     *  获取绑定的设备信息
     * @return
     */
    Deviceinfor getDeviceInfor();

    /**
     *  获取绑定设备的地址
     * @return
     */
    String getBindDeviceAddress();


    /**
     * 查询设备信息通过deviceid
     * @return
     */
    Deviceinfor getDeviceInforOfDeviceId(String deviceid);

    /**
     *  查询设备信息通过地址
     * @param address
     * @return
     */
    Deviceinfor getDeviceInforOfMac(String address);

    /**
     *  查询设备信息通过设备名
     * @return
     */
    Deviceinfor getDeviceInforOfName(String deviceName);


    /**
     * 判断是否有该设备类型绑定了
     * @return
     */
    boolean getIsBindDevice(int iot_type);

    /*
     * 添加
     */
    void insert(Deviceinfor deviceInfor);

    /*
     * 修改上传标记
     */
    void updateUpflag(String deviceId);

    /*
     * 删除设备信息
     */
    void deleteOfDeviceId(String deviceId);

    /*
     * 按类型删除设备信息
     */
    void deleteOfType(int type);

    /*
     * 清除数据
     */
    void clearAll();

    /*
     * 删除设备信息
     */
    void delete(Deviceinfor deviceInfor);
}
