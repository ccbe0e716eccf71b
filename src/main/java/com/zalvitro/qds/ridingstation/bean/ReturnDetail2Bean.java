package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

/**
 * Gson model of a user's order to return (returnOrderInfo): who holds it, its number and the
 * items in it.
 */
public class ReturnDetail2Bean {

    /**
     * errorMessage : ?
     * module : {"userName":"张三","orderNo":"R201806230001","orderDetails":[{"usageOrderRecordId":12,"equipSort":1,"goodsNO":"B0315200301"},{"usageOrderRecordId":13,"equipSort":3}]}
     * resultCode : 200
     * success : true
     */

    private String     errorMessage;
    /**
     * Null when the response carries no module, so check it before reading it.
     */
    private ModuleBean module;
    private String     resultCode;
    private boolean    success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ModuleBean getModule() {
        return module;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ModuleBean {
        /**
         * userName : 张三
         * orderNo : R201806230001
         * orderDetails : [{"usageOrderRecordId":12,"equipSort":1,"goodsNO":"B0315200301"},{"usageOrderRecordId":13,"equipSort":3}]
         */

        private String                 userName;
        private String                 orderNo;
        /**
         * Must be present: the screen adds it to its list without a null check.
         */
        private List<OrderDetailsBean> orderDetails;

        public String getUserName() {
            return userName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        /**
         * One item of the order.
         */
        public static class OrderDetailsBean {
            /**
             * usageOrderRecordId : 12
             * equipSort : 1
             * goodsNO : B0315200301
             */

            /**
             * Sent back in the returned or the not-returned id list.
             */
            private int    usageOrderRecordId;
            /**
             * 1 battery, 2 vehicle, 3 charger, 4 adapter cable.
             */
            private int    equipSort;
            /**
             * The key ends in a capital NO, as the getter getGoodsNO reads. The battery code or
             * the frame number; absent for chargers and cables.
             */
            private String goodsNO;

            public int getUsageOrderRecordId() {
                return usageOrderRecordId;
            }

            public int getEquipSort() {
                return equipSort;
            }

            public String getGoodsNO() {
                return goodsNO;
            }
        }
    }
}
