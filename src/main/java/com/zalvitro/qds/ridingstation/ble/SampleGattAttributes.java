/*
 * Holds Bluetooth LE identifiers and cabinet command strings. Static fields give the UUID strings
 * for a service, a characteristic and the standard client characteristic configuration descriptor,
 * along with expected message lengths. Each instance builds two command strings from a GSM id and
 * a box number.
 */
package com.zalvitro.qds.ridingstation.ble;

public class SampleGattAttributes {
    public static String HEART_RATE_MEASUREMENT = "0000fee1-0000-1000-8000-00805f9b34fb";
    public static String TARGET_SERVICE = "0000fee0-0000-1000-8000-00805f9b34fb";
    /**
     * The standard Client Characteristic Configuration descriptor (0x2902), which is written to
     * turn on notifications for a characteristic.
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    //检查柜子状态长度
    public static int    borrowMSG01Length    = 74;
    //检查电池ID长度
    public static int    batteryIdStrLength   = 40;
    //检查电池数据长度
    public static String batteryDataLength    = "15";

    private String GSMID;
    public String checkMSG_01;
    public String checkMSG_02;

    /**
     * The commands are plain concatenation with no padding or checks, so their length depends only
     * on the inputs; for example GSMID "AB" and box_No "03" give the shared prefix, then "AB",
     * "01", "03".
     */
    public SampleGattAttributes(String GSMID,String box_No) {
        //查看柜子空闲电池数量 检查是否通信畅通
        checkMSG_01 = "64160030" + GSMID + "01" + "FF";
        checkMSG_02 = "64160030" + GSMID + "01" + box_No;
    }
}
