/*
 * Data holder for a commission summary response. An envelope (error message, string result code,
 * success flag) wraps a module that holds the totals and two record lists: exchange records, each
 * with battery model, time and commission, and user order records, each with commission, type and
 * user name. Amounts are strings and counts are ints. There are only accessors, so no total is
 * worked out from the lists here.
 */
package com.zalvitro.qds.ridingstation.bean;

import java.util.List;

public class SiteMommissionBean {

    /**
     * errorMessage : ??
     * module : {"exChangeCommissionAmount":"11","exChangeCount":0,"userCommissionAmount":"11","exChangeOrderRecordDtos":[{"batteryModel":"B0315200301","exChangeTime":"2018-06-23","exchangeCommission":"11"}],"userOrderRecordDtos":[{"commission":"11","commissionType":2}]}
     * resultCode : 200
     * success : true
     */

    private String errorMessage;
    /**
     * Null until set; check it before reading the totals or the lists.
     */
    private ModuleBean module;
    /**
     * String code; compare it with "200", not with the number.
     */
    private String resultCode;
    private boolean success;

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
         * exChangeCommissionAmount : 11
         * exChangeCount : 0
         * userCommissionAmount : 11
         * exChangeOrderRecordDtos : [{"batteryModel":"B0315200301","exChangeTime":"2018-06-23","exchangeCommission":"11"}]
         * userOrderRecordDtos : [{"commission":"11","commissionType":2}]
         */

        private String exChangeCommissionAmount;
        /**
         * Taken as given: the sample shows a count of 0 next to one exchange record, and nothing
         * here checks the count against the list size.
         */
        private int exChangeCount;
        private String userCommissionAmount;
        /**
         * Both lists are null when their key is missing, so a caller that iterates over them must
         * check for null first.
         */
        private List<ExChangeOrderRecordDtosBean> exChangeOrderRecordDtos;
        private List<UserOrderRecordDtosBean> userOrderRecordDtos;

        public String getExChangeCommissionAmount() {
            return exChangeCommissionAmount;
        }

        public void setExChangeCommissionAmount(String exChangeCommissionAmount) {
            this.exChangeCommissionAmount = exChangeCommissionAmount;
        }

        public int getExChangeCount() {
            return exChangeCount;
        }

        public void setExChangeCount(int exChangeCount) {
            this.exChangeCount = exChangeCount;
        }

        public String getUserCommissionAmount() {
            return userCommissionAmount;
        }

        public void setUserCommissionAmount(String userCommissionAmount) {
            this.userCommissionAmount = userCommissionAmount;
        }

        public List<ExChangeOrderRecordDtosBean> getExChangeOrderRecordDtos() {
            return exChangeOrderRecordDtos;
        }

        public void setExChangeOrderRecordDtos(List<ExChangeOrderRecordDtosBean> exChangeOrderRecordDtos) {
            this.exChangeOrderRecordDtos = exChangeOrderRecordDtos;
        }

        public List<UserOrderRecordDtosBean> getUserOrderRecordDtos() {
            return userOrderRecordDtos;
        }

        public void setUserOrderRecordDtos(List<UserOrderRecordDtosBean> userOrderRecordDtos) {
            this.userOrderRecordDtos = userOrderRecordDtos;
        }

        /**
         * One exchange record: battery model, exchange time and the commission for that exchange,
         * all as strings.
         */
        public static class ExChangeOrderRecordDtosBean {
            /**
             * batteryModel : B0315200301
             * exChangeTime : 2018-06-23
             * exchangeCommission : 11
             */

            private String batteryModel;
            private String exChangeTime;
            /**
             * Spelled "exchange" with a lowercase c, unlike its siblings; with name-based mapping
             * such as Gson, the field name must match the JSON key exactly, so changing the case
             * stops this value from being filled.
             */
            private String exchangeCommission;

            public String getBatteryModel() {
                return batteryModel;
            }

            public void setBatteryModel(String batteryModel) {
                this.batteryModel = batteryModel;
            }

            public String getExChangeTime() {
                return exChangeTime;
            }

            public void setExChangeTime(String exChangeTime) {
                this.exChangeTime = exChangeTime;
            }

            public String getExchangeCommission() {
                return exchangeCommission;
            }

            public void setExchangeCommission(String exchangeCommission) {
                this.exchangeCommission = exchangeCommission;
            }
        }

        /**
         * One user order record: the commission amount, an integer commission type and the user's
         * name.
         */
        public static class UserOrderRecordDtosBean {
            /**
             * commission : 11
             * commissionType : 2
             */

            private String commission;
            /**
             * No meaning for the values of this type is defined here; a missing key reads as 0.
             */
            private int commissionType;
            /**
             * Not in the sample above, so responses shaped like it leave this null.
             */
            private String userName;

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public int getCommissionType() {
                return commissionType;
            }

            public void setCommissionType(int commissionType) {
                this.commissionType = commissionType;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
