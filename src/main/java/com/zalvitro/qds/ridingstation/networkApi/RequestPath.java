package com.zalvitro.qds.ridingstation.networkApi;

import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;

public class RequestPath {
	/**
	 * Static and fixed, unlike the fields below; it does not follow the cached environment.
	 */
	public final static String aboutUs = "http://192.168.3.208/about/about.html";  // 关于我们
	public final static boolean isDebug = true;
	/**
	 * Instance field initializers run in declaration order, so V1_IP must stay above every field
	 * that uses it, or those URLs would start with "null". The environment is read anew for each
	 * RequestPath, so create a new one to pick up a changed environment.
	 */
	public final String V1_IP = CacheLoginUtil.getEnvironment();

	/**
	 * Paths are joined without a leading slash, so the cached environment value must end with "/"
	 * for the URLs to be valid.
	 */
	public final String sendSmsCode = V1_IP + "sms/v1/sendSmsCode"; // 获取短信验证码
	public final String login = V1_IP + "user/v1/siteLogin";  // 登录
	public final String logout = V1_IP + "user/v1/authSApi/logout"; // 退出登录

	public final String addBattery = V1_IP + "site/battery/v1/authSApi/add"; // 添加单个电池    v1
	public final String batteryList = V1_IP + "site/battery/v3/authSApi/list"; //电池管理查询电池列表       v3
	public final String rentOrReturn = V1_IP + "site/battery/v1/authSApi/rentOrReturn"; //查询出租和归还单条记录详细    v1


	public final String confirmReturn = V1_IP + "site/battery/v1/authSApi/confirmReturn"; //运营管理车点归还    v1

	public final String getRentBatteryList = V1_IP + "site/battery/v1/authSApi/site/getRentBatteryList"; //运营管理，并且绑定的电池    v1
	public final String codeLegal = V1_IP + "order/v1/codeLegal"; //用户调用这个接口，判断 蓝牙二维码规则   蓝牙激活

	public final String judgeReturnOrder = V1_IP + "site/battery/v1/authSApi/judgeReturnOrder";  // 归还之前验证 v1

	public final String registerSite = V1_IP + "site/info/v3/authSApi/registerSite"; //登录，注册   v3

      /*上传*/
	public final String fileUpload = V1_IP + "file/fileUpload"; //文件上传（ICON-头像）

	public final String lastAppVersion = V1_IP + "appVersion/v1/lastAppVersion"; //拿到最后一个版本     v1

	public final String addVehicle = V1_IP + "site/vehicle/v1/authSApi/add"; //添加车辆     v1
	public final String vehicleList = V1_IP + "site/vehicle/v1/authSApi/list"; //电池管理查询车辆列表        v1
	public final String addvehicleCode = V1_IP + "site/vehicle/v1/authSApi/update"; //车辆绑定电池     v1
	public final String boundCabinet = V1_IP + "site/info/v1/authSApi/boundCabinet"; //车点信息绑定某个柜机        v1
	public final String removeBound = V1_IP + "site/info/v1/authSApi/removeBound"; //解绑柜机     v1
	public final String siteCabinet = V1_IP + "site/info/v1/authSApi/siteCabinet"; //查询柜机    v1
	public final String batteryNum = V1_IP + "site/battery/v1/authSApi/batteryNum"; //查询电池数量         v1
	public final String vehicleNum = V1_IP + "site/vehicle/v1/authSApi/vehicleNum"; //查询车辆数量         v1
	public final String getSitePageInfo = V1_IP + "site/info/v1/authSApi/getSitePageInfo"; //车点首页详情，包括车点运营状态    v1
	public final String changeBusinessState = V1_IP + "site/info/v1/authSApi/changeBusinessState"; //车点运营状态变更    v1
	public final String openCabin = V1_IP + "site/info/v1/authSApi/openCabin"; //远程开仓    v1
	public final String getVerifyToken = V1_IP + "site/info/v1/authSApi/getVerifyToken"; //获取智能验证token    v1
	public final String getVerifyState = V1_IP + "site/info/v1/authSApi/getVerifyState"; //获取智能验证状态    v1
	public final String cutScreen = V1_IP + "site/info/v1/authSApi/cutScreen"; //截屏      v1
	public final String boundBatteryOrNo = V1_IP + "site/info/v1/authSApi/boundBatteryOrNo"; //站点是否绑定电池    v1
	public final String returnMacAndCabinCount = V1_IP + "site/info/v1/authSApi/returnMacAndCabinCount"; //返回站点绑定的仓位数和设备    v1
	public final String cabinetLogForBlueTooth = V1_IP + "cabinet/v1/cabinetLogForBlueTooth"; //1.判断cabin是否存在，2.将解析后的日志数据存入数据库    v1

	/* v 3.2 */
	//多桩归还对于  进行消息推送给（柜机设备后）柜机设备   停止充电，并主动回复多桩归还确认信息
	public final String getReturnData = V1_IP + "siteMultipleOrder/v3.2/authSApi/getReturnData"; // v3.2

	public final String siteConfirmReturnV3 = V1_IP + "site/order/v3.3/authSApi/siteConfirmReturn"; // 车点归还   v3.3
	public final String returnOrderInfoV3 = V1_IP + "site/order/v3.3/authSApi/returnOrderInfo"; //获取归还数据   v3.3
	public final String siteCommissionInfo = V1_IP + "site/info/v3.3/authSApi/siteCommissionInfo"; //获取车点的分成信息   v3.3
	public final String getRentManageList = V1_IP + "site/info/v3.3/authSApi/getRentManageList"; //获取 （车点端）今天车点运维订单数据及租赁情况数据   v3.3
	public final String getReturnDataV3 = V1_IP + "site/order/v3.3/authSApi/getReturnData"; //获取车点运维（车点归还）   v3.3
	/**
	 * The v3.3 vehicle endpoint used when adding a vehicle; addVehicle is the separate v1 path.
	 */
	public final String add = V1_IP + "site/info/v3.3/authSApi/vehicle/add"; //添加车辆    v3.3
}
